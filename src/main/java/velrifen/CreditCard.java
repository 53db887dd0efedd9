/*
 * In a transfer this account debits itself and credits the target, first adding 5% to a SavingAcc
 * target's prior balance. toString gives the account number, the balance to two decimals and the
 * shared transfer count, separated by semicolons.
 */
package velrifen;

import java.text.DecimalFormat;

public class CreditCard extends BankAccount {

	static int intTransactionCount = 0;
	
	public CreditCard(int accNo, double balance) {
		super(accNo, balance);

	}

	@Override
	public String toString() {
		String res = "";
		DecimalFormat dbl = new DecimalFormat("0.00");
		String amount = dbl.format(getBalance());
		res += getAccount() + ";" + amount + ";" + intTransactionCount;
		return res;
	}
	@Override
	public void transfer(BankAccount b,double amt) {
		// Counts every attempt, refused ones included.
		intTransactionCount++;
		if (!this.withdraw(amt))
			return;
		if(b instanceof SavingAcc){
			// Before the deposit, a SavingAcc target gets 5% added, e.g. 100.00 becomes 105.00.
			b.dblBalance += b.dblBalance * 0.05;
		}
		b.deposit(amt);
	}


}
