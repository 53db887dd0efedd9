/*
 * Exercises the exam FrmMain through its public panels and buttons, checking the texts it shows,
 * the lines To File writes to d:\bank.txt, and how CreditCard and SavingAcc transfers move money;
 * CreditCard.intTransactionCount is static, so all tests in one JVM share it.
 */
package exam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static velrifen.Ui.console;
import static velrifen.Ui.texts;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class FrmMainTest {

	@Test
	void startShowsBothPanelsAndTheButtons() {
		FrmMain frame = new FrmMain();
		assertEquals("SavingAcc Application", frame.getTitle());
		assertEquals(List.of("Acc No", "Balance", "Trans No.", "Transfer", "Acc No", "Balance", "Interest", "Transfer",
				"Create Credit Account", "Create Saving Account", "To File"), texts(frame.getContentPane()));
		frame.dispose();
	}

	@Test
	void createdAccountsGoToTheFileInCreationOrder() throws Exception {
		// Zeroed because other tests in the same JVM raise the shared counter before these file
		// lines are compared.
		CreditCard.intTransactionCount = 0;
		FrmMain frame = new FrmMain();
		frame.creditUI.setFields(new String[] { "7", "80", "", "" });
		frame.btnCUISave.doClick();
		frame.savingUI.setFields(new String[] { "8", "120.25", "", "" });
		frame.btnSUISave.doClick();
		frame.btnFile.doClick();
		// One line per account, in creation order; 80 is written as 80.00 and the saving line ends
		// in 0.05.
		assertEquals(List.of("7;80.00;0", "8;120.25;0.05"), Files.readAllLines(Path.of("d:\\bank.txt")));
		frame.dispose();
	}

	@Test
	void transfersAddInterestAndRefuseMoreThanTheBalance() throws Exception {
		CreditCard card = new CreditCard(1, 100);
		SavingAcc saving = new SavingAcc(2, 100);
		// Read first so the count checks stay relative to what earlier tests left behind.
		int count = CreditCard.intTransactionCount;
		card.transfer(saving, 100);
		assertEquals(0, card.getBalance());
		// 205 = 100 + 100·1.05.
		assertEquals(205, saving.getBalance(), 1e-9);
		assertThrows(UnsufficientFunds.class, () -> card.transfer(saving, 1));
		assertEquals(205, saving.getBalance(), 1e-9);
		// Two more, even though the second transfer was refused.
		assertEquals(count + 2, CreditCard.intTransactionCount);

		saving.transfer(card, 200);
		// 15.25 = 205 + 205·0.05 − 200.
		assertEquals(15.25, saving.getBalance(), 1e-9);
		assertEquals(200, card.getBalance());
		assertEquals(count + 3, CreditCard.intTransactionCount);
		assertThrows(UnsufficientFunds.class, () -> saving.transfer(card, 1000));
		assertEquals(200, card.getBalance());
		// The refused saving transfer, unlike the refused card transfer, leaves the count
		// unchanged.
		assertEquals(count + 3, CreditCard.intTransactionCount);
	}

	@Test
	void bankUIMainShowsThePanelInAWindow() {
		BankUI.main(new String[0]);
		Window window = Arrays.stream(Window.getWindows())
				.filter(w -> w.isShowing() && texts(w).contains("Update Panel")).findFirst().orElseThrow();
		assertEquals(List.of("a", "b", "c", "Update Panel"), texts(window));
		window.dispose();
	}

	@Test
	void savingAccMainPrintsItsAccount() throws Exception {
		assertEquals("5;100.00;0.05" + System.lineSeparator(), console(() -> SavingAcc.main(new String[0])));
	}
}
