/*
 * Tests the velrifen program by reaching into the FrmMain content pane by BorderLayout region:
 * WEST holds the saving panel, EAST the credit panel and SOUTH the toFile button. The helpers fill
 * a BankUI and click its getOne button to create an account. They read the transaction count back
 * from CreditCardAcc.toString and start Program.main, then find its frame by title. The checks
 * cover FrmMain.getAccounts and getNext, the d:\bank.txt file, dialog messages caught by
 * Ui.closeDialog, and the process ending when the window closes.
 */
package velrifen;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static velrifen.Ui.closeDialog;
import static velrifen.Ui.console;
import static velrifen.Ui.texts;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.RepaintManager;

import org.junit.jupiter.api.Test;

class ProgramTest {

	/**
	 * Assumes the content pane uses BorderLayout, or the cast throws; an empty region gives null.
	 */
	static Component at(FrmMain frame, String where) {
		return ((BorderLayout) frame.getContentPane().getLayout()).getLayoutComponent(where);
	}

	static BankUI panel(FrmMain frame, String where) {
		return (BankUI) at(frame, where);
	}

	/**
	 * Fields are account number, balance and two blanks, in the panel's label order.
	 */
	static void create(BankUI ui, String accNo, String balance) {
		ui.setFields(new String[] { accNo, balance, "", "" });
		ui.getOne().doClick();
	}

	static void toFile(FrmMain frame) {
		((JButton) at(frame, BorderLayout.SOUTH)).doClick();
	}

	static int transCount(CreditCardAcc card) {
		// (?s) lets .* cross line breaks, so "…TransCount:3…" yields 3 even in a multi-line
		// toString; without the marker the text is unchanged and parseInt throws.
		return Integer.parseInt(card.toString().replaceAll("(?s).*TransCount:(\\d+).*", "$1"));
	}

	static FrmMain start() {
		Program.main(new String[0]);
		// Takes the first showing frame with that title and throws if there is none.
		return (FrmMain) Arrays.stream(Frame.getFrames())
				.filter(f -> f.isShowing() && f.getTitle().equals("Homework No. 7")).findFirst().orElseThrow();
	}

	/* Run in a process of its own by closingTheWindowEndsTheProgram */
	public static void main(String[] args) {
		// Entry point for the child JVM: if the close event does not end the process, the waiting
		// test times out.
		FrmMain frame = new FrmMain();
		frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
	}

	@Test
	void startOpensTheWindowAndPrintsTheSavedAccounts() throws Exception {
		FrmMain earlier = start();
		create(panel(earlier, BorderLayout.EAST), "5", "60");
		toFile(earlier);
		earlier.dispose();
		FrmMain[] started = new FrmMain[1];
		// The second start must print exactly the one account saved by the first run; the array
		// carries the frame out of the lambda.
		assertEquals(FrmMain.getAccounts(earlier)[0] + System.lineSeparator(), console(() -> started[0] = start()));
		FrmMain frame = started[0];
		assertEquals(List.of("Acc No", "Balance", "Interest", "Transfer", "Create Saving Account"),
				texts(panel(frame, BorderLayout.WEST)));
		assertEquals(List.of("Acc No", "Balance", "Trans No.", "Transfer", "Create Credit Account"),
				texts(panel(frame, BorderLayout.EAST)));
		assertEquals("toFile", ((JButton) at(frame, BorderLayout.SOUTH)).getText());
		frame.dispose();
	}

	@Test
	void createButtonsFillTheNextSlotsAndClearTheFields() {
		FrmMain frame = new FrmMain();
		BankUI credit = panel(frame, BorderLayout.EAST), saving = panel(frame, BorderLayout.WEST);
		List<Component> repainted = new ArrayList<>();
		// Records every component asking for a repaint, to prove that both panels repaint after a
		// create.
		RepaintManager.setCurrentManager(new RepaintManager() {
			public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
				repainted.add(c);
				super.addDirtyRegion(c, x, y, w, h);
			}
		});
		create(credit, "7", "80");
		create(saving, "8", "120.25");
		// Removes the recording manager before the assertions, so a failure does not leave it
		// installed.
		RepaintManager.setCurrentManager(null);
		assertTrue(repainted.contains(credit) && repainted.contains(saving));
		BankAccount[] accounts = FrmMain.getAccounts(frame);
		// getNext counts the filled slots, two after two creates.
		assertEquals(2, FrmMain.getNext(frame));
		assertTrue(accounts[0] instanceof CreditCardAcc && accounts[0].getAccount() == 7 && accounts[0].getBalance() == 80);
		assertTrue(accounts[1] instanceof SavingAcc && accounts[1].getAccount() == 8 && accounts[1].getBalance() == 120.25);
		assertArrayEquals(new String[] { "", "", "", "" }, credit.getFields());
		frame.dispose();
	}

	@Test
	void wrongInputAndAFullBufferShowTheirDialogs() throws Exception {
		FrmMain frame = new FrmMain();
		BankUI credit = panel(frame, BorderLayout.EAST);
		// A non-numeric account number shows the dialog and stores nothing, so the next slot stays
		// 0.
		assertEquals("Wrong input!", closeDialog(() -> create(credit, "x", "80")));
		assertEquals(0, FrmMain.getNext(frame));
		// Fifty creates fill every slot; the fifty-first is refused and the count stays at 50.
		for (int i = 0; i < 50; i++)
			create(credit, "" + i, "1");
		assertEquals("The Buffer is full!", closeDialog(() -> create(credit, "51", "1")));
		assertEquals(50, FrmMain.getNext(frame));
		frame.dispose();
	}

	@Test
	void toFileWritesBothFilesAndTestFileReadsBack() throws Exception {
		FrmMain frame = new FrmMain();
		create(panel(frame, BorderLayout.EAST), "7", "80");
		create(panel(frame, BorderLayout.WEST), "8", "120.25");
		toFile(frame);
		BankAccount[] accounts = FrmMain.getAccounts(frame);
		String expected = accounts[0] + System.lineSeparator() + accounts[1] + System.lineSeparator();
		// testFile prints each saved line, so its output must equal the file text.
		assertEquals(expected, console(FrmMain::testFile));
		assertEquals(expected, Files.readString(Path.of("d:\\bank.txt")));
		frame.dispose();
	}

	@Test
	void aSavedSavingAccountShowsItsRateInARunThatMadeNone() throws Exception {
		FrmMain frame = new FrmMain();
		create(panel(frame, BorderLayout.WEST), "11", "100");
		toFile(frame);
		frame.dispose();
		URL classes = FrmMain.class.getProtectionDomain().getCodeSource().getLocation();
		// With only the platform loader as parent, FrmMain and its classes load and initialise
		// afresh here, so no saving account exists in this run before testFile reads the file.
		try (URLClassLoader run = new URLClassLoader(new URL[] { classes }, ClassLoader.getPlatformClassLoader())) {
			Method testFile = run.loadClass("velrifen.FrmMain").getMethod("testFile");
			assertTrue(console(() -> testFile.invoke(null)).contains("Interest Rate:0.01"));
		}
	}

	@Test
	void closingTheWindowEndsTheProgram() throws Exception {
		// Runs this class's main in a new JVM with the same java binary and class path.
		Process run = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				System.getProperty("java.class.path"), ProgramTest.class.getName()).inheritIO().start();
		boolean ended = run.waitFor(30, TimeUnit.SECONDS);
		// Kills the child after the wait so a hung run leaves no process behind; the result is
		// asserted afterwards.
		run.destroyForcibly();
		assertTrue(ended);
	}

	@Test
	void transfersAddInterestAndCountBeforeTheAmountMoves() {
		CreditCardAcc card = new CreditCardAcc(1, 100);
		SavingAcc saving = new SavingAcc(2, 200);
		int count = transCount(card);
		// 252 = 200 + 2 + 50, where 2 is 1% of 200.
		card.transfer(saving, 50);
		assertEquals(50, card.getBalance());
		assertEquals(252, saving.getBalance(), 1e-9);
		// Each transfer adds exactly one to the count shown by the card.
		assertEquals(count + 1, transCount(card));

		saving.transfer(card, 100);
		// 154.52 = 252 + 2.52 − 100, where 2.52 is 1% of 252.
		assertEquals(154.52, saving.getBalance(), 1e-9);
		assertEquals(150, card.getBalance());
		assertEquals(count + 2, transCount(card));

		// The other card class must give the same debit to the sender.
		CreditCard other = new CreditCard(3, 100);
		SavingAcc target = new SavingAcc(4, 100);
		other.transfer(target, 10);
		assertEquals(90, other.getBalance());
		assertEquals(115, target.getBalance(), 1e-9);
	}

	@Test
	void withdrawalsDebitUpToTheBalanceAndRefusedTransfersMoveNothing() throws Exception {
		CreditCardAcc card = new CreditCardAcc(1, 100);
		// Withdrawing exactly the balance succeeds without any dialog; one more is refused and the
		// balance stays 0.
		assertNull(closeDialog(() -> card.withdraw(100)));
		assertEquals(0, card.getBalance());
		assertEquals("Unsufficient funds!", closeDialog(() -> card.withdraw(1)));
		assertEquals(0, card.getBalance());

		SavingAcc saving = new SavingAcc(2, 200);
		// A refused transfer credits nothing to the target.
		assertEquals("Unsufficient funds!", closeDialog(() -> card.transfer(saving, 500)));
		assertEquals(200, saving.getBalance(), 1e-9);
		int count = transCount(card);
		assertEquals("Unsufficient funds!", closeDialog(() -> saving.transfer(card, 500)));
		assertEquals(200, saving.getBalance(), 1e-9);
		assertEquals(0, card.getBalance());
		// A refused transfer from the saving account leaves the card's count unchanged.
		assertEquals(count, transCount(card));

		CreditCard other = new CreditCard(3, 100);
		assertEquals("Unsufficient funds!", closeDialog(() -> other.transfer(saving, 500)));
		assertEquals(100, other.getBalance());
		assertEquals(200, saving.getBalance(), 1e-9);
	}

	@Test
	void panelFieldsKeepTheLabelOrder() {
		BankUI ui = new BankUI(new String[] { "a", "b" });
		ui.setFields(new String[] { "1", "2" });
		assertArrayEquals(new String[] { "1", "2" }, ui.getFields());
		// A value count that differs from the label count throws and keeps the old values.
		assertThrows(IllegalArgumentException.class, () -> ui.setFields(new String[] { "3" }));
		assertArrayEquals(new String[] { "1", "2" }, ui.getFields());
		ui.clearFields();
		assertArrayEquals(new String[] { "", "" }, ui.getFields());
	}
}
