package velrifen;

public class SavingAcc extends BankAccount {
	/**
	 * Static: 0.01 from the start, and every constructor call resets the one rate to 0.01 for all
	 * SavingAcc objects.
	 */
	private static double dblIntRate = 0.01;

	public SavingAcc(int accNo, double balance) {
		super(accNo, balance);
		dblIntRate = 0.01;
	}

	public SavingAcc() {
		this(0, 0);
	}

	public String toString() {
		String res = String.format("\nAccNo: %d\n Balance: %.2f\n Interest Rate:%.2f\n", getAccount(), getBalance(), getInterestRate());
		return res;
	}

	public double getInterestRate() {
		return dblIntRate;
	}

	@Override
	public void transfer(BankAccount b, double amt) {
		// Interest is credited to this account before withdrawing, e.g. 100 at 0.01 gives 101,
		// then amt is taken; a refused amount takes the interest back.
		double before = getBalance();
		setBalance(getBalance() + (getBalance() * getInterestRate())); 
		if (!this.withdraw(amt)) {
			setBalance(before);
			return;
		}
		b.deposit(amt);
		// Only a CreditCardAcc target has its shared transfer counter raised.
		if (b instanceof CreditCardAcc) {
			((CreditCardAcc) b).incrementTransCount();
		}
	}
}
