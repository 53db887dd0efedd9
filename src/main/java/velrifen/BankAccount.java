package velrifen;

import java.io.Serializable;

import javax.swing.JOptionPane;

public abstract class BankAccount implements Transferable, Serializable{

	private int intAccNo;
	double dblBalance;

	public BankAccount(int accNo, double balance) {
		setAccount(accNo);
		setBalance(balance);
	}

	public BankAccount() {
		this(0, 0);
	}

	public void setAccount(int accNo) {
		this.intAccNo = accNo;
	}

	public void setBalance(double bal) {
		this.dblBalance = bal;
	}

	public double getBalance() {
		return dblBalance;
	}

	public int getAccount() {
		return intAccNo;
	}

	public void deposit(double amt) {
		this.dblBalance += amt;

	}

	public void withdraw(double amt) {
		try {
			// Only a strictly larger balance is debited; withdrawing the exact balance fails and
			// leaves it unchanged.
			if (dblBalance > amt) {
				dblBalance -= amt;
			} else throw new UnsufficientFunds("Unsufficient funds!");
		}
		catch (UnsufficientFunds ex) {
			JOptionPane.showMessageDialog(null,ex.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
		}
	}
}
