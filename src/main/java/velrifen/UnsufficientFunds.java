/*
 * Checked exception carrying the message that BankAccount.withdraw shows in a dialog.
 */
package velrifen;

@SuppressWarnings("serial")
public class UnsufficientFunds extends Exception{

	public UnsufficientFunds(String mess){
		super(mess);
	}
}
