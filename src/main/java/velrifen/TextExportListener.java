/*
 * Writes each filled account's toString to a text file, one println per account, replacing any
 * earlier contents. The account list and count come from FrmMain's static accessors.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

final class TextExportListener implements ActionListener {

	final FrmMain owner;

	TextExportListener(FrmMain main) {
		this.owner = main;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			File fl = new File("d:\\bank.txt");
			if (!fl.exists()) {
				fl.createNewFile();
			}
			BufferedWriter bfw = new BufferedWriter(new FileWriter(fl));
			PrintWriter pr = new PrintWriter(bfw);
			for (int i = 0; i < FrmMain.getNext(owner); i++) {
				pr.println(FrmMain.getAccounts(owner)[i].toString());
			}
			// Closing the PrintWriter flushes and closes the buffered writer and file writer
			// beneath it.
			pr.close();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}
}
