/*
 * Builds a reusable form panel with one label and one text field for each given name, laid out in
 * a grid, and a single unlabeled button below that the owner fetches, labels and wires. Field
 * values are read and written as string arrays in the same order as the names.
 */
package velrifen;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/* The design class of the JPanel */
public class BankUI extends JPanel {


	private JLabel[] labels;
	private JTextField[] fields;
	private JButton btnOne;
	private JPanel southPanel, centerPanel;

	public BankUI(String[] names) {

		labels = new JLabel[names.length];
		fields = new JTextField[names.length];

		// The panel where the labels and text fields will be located:
		centerPanel = new JPanel();
		// One row per name and two columns, so each label sits beside its field.
		centerPanel.setLayout(new GridLayout(names.length, 2));

		for (int i = 0; i < names.length; i++) {
			labels[i] = new JLabel(names[i]);
			fields[i] = new JTextField(10);
			centerPanel.add(labels[i]);
			centerPanel.add(fields[i]);
		}
		// Buttons
		btnOne = new JButton();

		// The JPanel where the buttons are
		southPanel = new JPanel();
		southPanel.add(btnOne);

		// Now the panel itself:
		setLayout(new BorderLayout());
		add(centerPanel, BorderLayout.CENTER);
		add(southPanel, BorderLayout.SOUTH);
		validate();
	}

	public JButton getOne() {
		return btnOne;
	}

	public String[] getFields() {
		String[] result = new String[fields.length];
		for (int i = 0; i < fields.length; i++) {
			result[i] = fields[i].getText();
		}
		return result;
	}

	/**
	 * Rejects an array whose length differs from the field count, such as 3 strings for 4 fields,
	 * before any field is changed.
	 */
	public void setFields(String[] s) throws IllegalArgumentException {
		if (s.length != fields.length)
			throw new IllegalArgumentException();
		for (int i = 0; i < s.length; i++) {
			fields[i].setText(s[i]);
		}

	}

	public void clearFields() {
		for (int i = 0; i < fields.length; i++) {
			fields[i].setText("");
		}
	}



}
