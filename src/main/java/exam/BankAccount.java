/*
 * Abstract account holding a number and a balance; deposit adds with no checks, withdraw refuses
 * amounts above the balance, and each subclass defines transfer.
 */
package exam;

 public abstract class BankAccount {

	
	/**
	 * <p>Class Constructor</p>
	 */
	public BankAccount(int accNo, double balance) {
		intAccNo = accNo;
		dblBalance = balance;
	}
	
	public int getAccNumber()
	{
		return intAccNo;
	}
	
	public double getBalance()
	{
		return dblBalance;
	}
	
	public void deposit(double amt) { dblBalance+=amt; }
	
	void withdraw(double amt)
	throws UnsufficientFunds
	{
		// An amount equal to the balance is allowed and leaves exactly zero.
		if (amt > dblBalance ) throw new UnsufficientFunds();
		dblBalance-=amt;
	}
	 
	abstract void transfer(BankAccount b, double amount)
	throws UnsufficientFunds;

	// Data Members ----------------------------------------
    int 	 intAccNo;
    double dblBalance;
};
