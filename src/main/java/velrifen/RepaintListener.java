package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* Event handler which invokes repaint() of the BankUI object */
final class RepaintListener implements ActionListener {
	final BankUI ui;

	RepaintListener(BankUI ui) {
		this.ui =ui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Only repaints; this class holds no state besides the panel.
		ui.repaint();
	}
}
