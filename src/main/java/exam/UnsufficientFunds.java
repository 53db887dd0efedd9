/*
 * Checked exception thrown by withdraw when the amount exceeds the balance.
 */
package exam;

public class UnsufficientFunds 
extends Exception 
{

	UnsufficientFunds()
	{
		super("UnsufficientFunds Exception");
	}
	
}
