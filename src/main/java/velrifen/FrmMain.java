/*
 * Main window with two forms side by side: one creates CreditCardAcc objects and the other creates
 * SavingAcc objects, both stored in a shared array of up to 50 accounts, with next counting the
 * filled slots. Each create button runs its handler, which reads the form, clears it and parses
 * the account number and balance; a second listener repaints the form. The file button serializes
 * the filled accounts and, through a separate listener, also writes their text forms, reading the
 * array through the static accessors. testFile reads the serialized file back and prints each
 * account until the stream ends.
 */
package velrifen;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/* The design class of the JFrame */

public class FrmMain extends JFrame {

	/**
	 * Slots 0 to next-1 are filled, and later slots stay null and are skipped when writing.
	 */
	private BankAccount[] arrAccount = new BankAccount[50];
	private int next = 0;
	private ObjectOutputStream output;
	private BankUI creditUI;
	BankUI savingUI;
	private JButton btnCUISave, btnSUISave, btnFile;
	private static String[] namesCUI = { "Acc No", "Balance", "Trans No.", "Transfer" };
	private static String[] namesSUI = { "Acc No", "Balance", "Interest", "Transfer" };
	private static String FILE_NAME = "bank.ser";

	public FrmMain() {
		super("Homework No. 7");

		// JFrame specs
		Container c = getContentPane();
		c.setLayout(new BorderLayout());

		// Buttons and other fields
		creditUI = new BankUI(namesCUI);
		savingUI = new BankUI(namesSUI);

		c.add(creditUI, BorderLayout.EAST);
		c.add(savingUI, BorderLayout.WEST);

		// Buttons

		btnCUISave = creditUI.getOne();
		btnCUISave.setText("Create Credit Account");
		btnCUISave.addActionListener(new CreditHandler());
		btnCUISave.addActionListener(new RepaintListener(creditUI));

		btnSUISave = savingUI.getOne();
		btnSUISave.setText("Create Saving Account");
		btnSUISave.addActionListener(new SavingHandler());
		btnSUISave.addActionListener(new RepaintListener(savingUI));

		btnFile = new JButton("toFile");
		c.add(btnFile, BorderLayout.SOUTH);
		btnFile.addActionListener(new ToFileHandler());
		btnFile.addActionListener(new TextExportListener(this));
		// JFrame specifications
		setSize(500, 180);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		// When the window starts closing, closes the last serialization stream if one was opened.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				try {
					if (output != null) {
						output.close();
					}
				} catch (IOException e) {
					JOptionPane.showMessageDialog(FrmMain.this, "File cannot be closed!", "File access error",
							JOptionPane.ERROR_MESSAGE);
				}
			}
		});
		setVisible(true);
	}

	/* Accessors for the listeners of this package */
	static BankAccount[] getAccounts(FrmMain frame) {
		return frame.arrAccount;
	}

	static int getNext(FrmMain frame) {
		return frame.next;
	}

	/**
	 * Adds to the count and returns the new value, so a count of 3 plus 1 gives 4.
	 */
	static int addNext(FrmMain frame, int amount) {
		return frame.next += amount;
	}

	public static void testFile() {
		// Reads objects until the stream ends, and the EOFException at the end is the normal exit.
		// Read errors and class errors also end the loop quietly.
		try (FileInputStream f = new FileInputStream(FILE_NAME); ObjectInputStream i = new ObjectInputStream(f)) {
			BankAccount b;

			while (true) {
				b = (BankAccount) i.readObject();
				System.out.println(b.toString());
			}
		} catch (EOFException ef) {

		} catch (IOException ex) {

		} catch (ClassNotFoundException ec) {

		}
	}

	/* Handler for the creating of New Credit Card Account; CreateCredit button */
	private class CreditHandler implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Checked before parsing, so when all 50 slots are full a dialog appears and no
			// account is made.
			if (next < arrAccount.length) {
				String[] s = creditUI.getFields();
				// Fields are cleared even if parsing then fails, so bad input has to be retyped.
				creditUI.clearFields();
				try {
					CreditCardAcc c = new CreditCardAcc(Integer.parseInt(s[0]), Double.parseDouble(s[1]));
					arrAccount[next] = c;
					// Advanced only after a successful parse, so a bad entry leaves the count
					// unchanged.
					++next;
				}

				catch (NumberFormatException n) {
					JOptionPane.showMessageDialog(FrmMain.this, "Wrong input!", "Error", JOptionPane.ERROR_MESSAGE);
				}

			} else
				JOptionPane.showMessageDialog(FrmMain.this, "The Buffer is full!", "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/* Handler for the creating of New Saving Card Account; CreateSaving button */
	private class SavingHandler implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (next < arrAccount.length) {
				String[] s = savingUI.getFields();
				savingUI.clearFields();

				try {
					SavingAcc c = new SavingAcc(Integer.parseInt(s[0]), Double.parseDouble(s[1]));
					arrAccount[next++] = c;
				}

				catch (NumberFormatException n) {
					JOptionPane.showMessageDialog(FrmMain.this, "Wrong input!", "Error", JOptionPane.ERROR_MESSAGE);
				}
			} else
				JOptionPane.showMessageDialog(FrmMain.this, "The Buffer is full!", "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/* Handler for the method toFile */
	private class ToFileHandler implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try {
				// Recreates the file on each click, so it holds only the current accounts.
				output = new ObjectOutputStream(new FileOutputStream(FILE_NAME));
				for (int i = 0; i < next; i++) {
					output.writeObject(arrAccount[i]);
				}

				output.flush();
			} catch (IOException ex) {
				ex.printStackTrace();
			} finally {
				// Closing in finally also runs after a write error.
				closeOutput();
			}
		}
	}
	/* Tries to close the File Stream */

	private void closeOutput() {
		if (output != null)
			try {
				output.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
	}

	protected void finalize() {
		closeOutput();
	}
}
