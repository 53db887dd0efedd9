package exam;

import java.text.DecimalFormat;

public class SavingAcc 
extends BankAccount
{
    static final double dblIntRate = 0.05;
	   
	public SavingAcc(final int accNumber,final double amt)
	{
		super(accNumber,amt);
	} 
	
	public void transfer(final BankAccount b, final double amt)
	throws UnsufficientFunds
	{
		 // Interest of 5% is added to the source before withdrawing, e.g. 100.00 to 105.00, so up
		 // to 105.00 can be moved; a refused amount takes the interest back.
		 final double before = dblBalance;
		 dblBalance+= (dblBalance * dblIntRate);
			try {
				withdraw(amt);
			} catch (UnsufficientFunds ex) {
				dblBalance = before;
				throw ex;
			}
			b.deposit(amt);
			// A credit card target bumps the counter shared by all cards, only after a successful
			// deposit.
			if (b instanceof CreditCard) {
				CreditCard.intTransactionCount++;

				
			}
	}
	
	public String toString() {
		DecimalFormat dbl = new DecimalFormat("0.00");
		String res="";
		String amount = dbl.format(getBalance());
		res+=getAccNumber()+";"+amount+";"+dbl.format(dblIntRate);
		return res;
	}
	
	public static void main(String args[])
	{
		SavingAcc sv = new SavingAcc(5, 100.00);
		System.out.println(sv.toString());
	}
}
