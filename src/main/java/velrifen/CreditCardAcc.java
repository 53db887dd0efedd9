/*
 * Account created from the credit form whose transfers increase a count shared by every
 * CreditCardAcc. Before a SavingAcc target receives the amount, its old balance first earns that
 * target's interest rate.
 */
package velrifen;

public class CreditCardAcc extends BankAccount {

	private static int intTransCount = 0;

	public CreditCardAcc() {

	}

	public CreditCardAcc(int accNo, double balance) {
		super(accNo, balance);
	}

	public String toString() {
		String res = String.format("\nAccNo: %d\n Balance: %.2f\n TransCount:%d\n", getAccount(), getBalance(), intTransCount);
		return res;
	}

	public void incrementTransCount() {
		intTransCount++;
	}

	@Override
	public void transfer(BankAccount b, double amt) {
		++intTransCount;
		// Only a debited amount is deposited.
		if (!this.withdraw(amt))
			return;
		if (b instanceof SavingAcc) {
			b.setBalance(b.getBalance() + (b.getBalance() * ((SavingAcc) b).getInterestRate()));
		}
		b.deposit(amt);
	}
}
