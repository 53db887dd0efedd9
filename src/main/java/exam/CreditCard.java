/*
 * Credit account that prints its number, a two-decimal balance and a transaction count shared by
 * every credit card.
 */
package exam;

import java.text.DecimalFormat;

public class CreditCard 
extends BankAccount
{
	static int intTransactionCount = 0;
	
	public CreditCard(int accNo, double balance)
	{
		super(accNo, balance);
	}
	
	public String toString()
	{
		String res="";
		DecimalFormat dbl = new DecimalFormat("0.00");
		String amount = dbl.format(getBalance());
		res+=getAccNumber()+";"+amount+";"+intTransactionCount;
		return res;
	}
	
	public void transfer(final BankAccount b, final double amt)
	throws UnsufficientFunds
	{
	 	// Counted before withdraw, so refused transfers count too; a saving target earns interest
	 	// first, 200 becoming 210 before the deposit.
	 	intTransactionCount++;
		withdraw(amt);
	 	if (b instanceof SavingAcc) {
	 	 	b.dblBalance+= (b.dblBalance * SavingAcc.dblIntRate);	
	 	}
	 	b.deposit(amt);
	 	
	}
	
}
