/*
 * Window with a credit form and a saving form; each create button parses the first two fields of
 * its form into a new account stored at the next free slot of a 50-entry array, and the file
 * button writes one toString line per stored account. The account array and its counter are shared
 * by all three listeners, and only the filled prefix is read.
 */
package exam;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JButton;
import javax.swing.JFrame;

public class FrmMain extends JFrame
{
	private int numberOfAccounts = 0;	
	static final String[] cred =  { "Acc No", "Balance", "Trans No.", "Transfer" };
	static final String[] sav =  { "Acc No", "Balance", "Interest","Transfer" };
	private BankAccount[] accounts = new BankAccount[50];
	PrintWriter pr;
	BankUI creditUI = new BankUI(cred);
	BankUI savingUI = new BankUI(sav);
	JButton btnCUISave, btnSUISave, btnFile;
	
	final Container cp = getContentPane();
	
	public FrmMain()
	{
		super("SavingAcc Application");
		cp.setLayout(new FlowLayout());
		cp.add(creditUI);
		cp.add(savingUI);
		// The form's button is fetched here and later added to the content pane, which moves it
		// out of the form's bottom panel.
		btnCUISave = creditUI.getOne();
		btnCUISave.setText("Create Credit Account");
		
		btnSUISave = savingUI.getOne();
		btnSUISave.setText("Create Saving Account");
		cp.add(btnCUISave);
		cp.add(btnSUISave);
		btnFile = new JButton("To File");
		cp.add(btnFile);
		
		addActions();
		setVisible(true);
		pack();
		setDefaultCloseOperation(EXIT_ON_CLOSE);

	}
	
	private JFrame ref() {
	    return this;
	}
	private void addActions()

	{
		if (numberOfAccounts > accounts.length ) return;
		
		btnCUISave.addActionListener(
		new ActionListener() {
			public void actionPerformed(final ActionEvent e)
			{
				String[] values = creditUI.getFields();
				// Non-numeric input throws NumberFormatException from the parse, leaving the count
				// unchanged.
				accounts[numberOfAccounts] =new CreditCard(Integer.parseInt(values[0]),Double.parseDouble(values[1]));
				numberOfAccounts++;
			}
		});
		
		btnSUISave.addActionListener(
		new ActionListener() {
			public void actionPerformed(final ActionEvent e)
			{
				String[] values = savingUI.getFields();
				accounts[numberOfAccounts] =new SavingAcc(Integer.parseInt(values[0]),Double.parseDouble(values[1]));
				numberOfAccounts++;
			}
		});
		
		btnFile.addActionListener(
		new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				try
				{
					File fl= new File("d:\\bank.txt");
					
					if (!fl.exists()) fl.createNewFile();
					// FileWriter without append truncates, so each click rewrites the whole file.
					BufferedWriter bfw = new BufferedWriter(new FileWriter(fl));
					PrintWriter pr = new PrintWriter(bfw);
					
					for (int i = 0; i<numberOfAccounts; i++)
					{
						pr.println(accounts[i].toString());
					}
				

					// Closing flushes the buffered lines to disk; without it the file may stay
					// empty.
					pr.close();
				}
				catch (IOException ioe)
				{
					ioe.printStackTrace();
				}
			}});
	}

	public static void main(final String[] args) {
		new FrmMain();
	}
	
}
