/*
 * Parses the saving form's account number and balance into a new SavingAcc at the next free slot,
 * then advances the count through FrmMain's accessors.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SavingCreateListener implements ActionListener {
	final FrmMain owner;

	SavingCreateListener(FrmMain main) {
		this.owner = main;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String[] values = owner.savingUI.getFields();
		FrmMain.getAccounts(owner)[FrmMain.getNext(owner)] = new SavingAcc(Integer.parseInt(values[0]), Double.parseDouble(values[1]));
		FrmMain.addNext(owner, 1);
	}
}
