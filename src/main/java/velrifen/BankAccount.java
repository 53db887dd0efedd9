/*
 * Holds the account number and balance shared by every account kind, while each subclass supplies
 * transfer. Deposit and withdraw change the balance in place, and a refused withdrawal is shown in
 * an error dialog instead of being thrown.
 */
package velrifen;

import java.io.Serializable;

import javax.swing.JOptionPane;

public abstract class BankAccount implements Transferable, Serializable{

	private int intAccNo;
	/**
	 * Package-visible so transfer code in this package can change a target account's balance
	 * directly.
	 */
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

	/**
	 * Debits up to and including the balance; a larger amount leaves it unchanged. Returns whether
	 * it debited.
	 */
	public boolean withdraw(double amt) {
		try {
			if (dblBalance >= amt) {
				dblBalance -= amt;
				return true;
			} else throw new UnsufficientFunds("Unsufficient funds!");
		}
		catch (UnsufficientFunds ex) {
			JOptionPane.showMessageDialog(null,ex.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
		}
		return false;
	}
}
