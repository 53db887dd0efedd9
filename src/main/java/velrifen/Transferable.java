/*
 * Contract for moving an amount from the implementing account to another account.
 */
package velrifen;

public interface Transferable {

	void transfer(BankAccount b,double amt);
}
