/*
 * Builds a panel with one labelled 15-column text field per given string, laid out as rows of
 * label and field, plus a bottom button that repaints the panel; getFields and setFields read and
 * write the field texts in the same order as the strings.
 */
package exam;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class BankUI 
extends JPanel 
{
	protected JLabel [] labels;
	protected JTextField [] fields;
	protected JButton btnOne;
	protected JPanel southPanel;
	protected JPanel centerPanel;
	
	/**
	 * <p>Class Constructor</p>
	 */
	public BankUI(String [] arr)
	{
		setLayout(new BorderLayout());
		
		centerPanel = new JPanel();
		labels = new JLabel[arr.length];
		fields = new JTextField[arr.length];
		
		for ( int i = 0; i < arr.length; i++ )
		{
			// populate the labels with the elements of the string array
			labels[i] = new JLabel(arr[i]); 
			fields[i] = new JTextField(15);
		}
		
		// Two columns per row put each label beside its field, so the adds below must alternate
		// label then field.
		centerPanel.setLayout(new GridLayout(arr.length,2));
		for (int j = 0; j< arr.length; j++)
		{
			centerPanel.add( labels[j]);
			centerPanel.add(fields[j]);
		}

		southPanel 		= new JPanel();
		btnOne 				= new JButton("Update Panel");
		southPanel.add(btnOne);

		add(centerPanel,BorderLayout.CENTER);
		add(southPanel,BorderLayout.SOUTH);
		addActions();
		setVisible(true);
		
	}
	
	/**
	 * Inside the anonymous listener, this would mean the listener, so this helper hands back the
	 * panel instead.
	 */
	private JPanel ref() {return this;}
	
	void addActions()
	{
		btnOne.addActionListener(
		new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				ref().repaint();
			}
		});
	}
	
	public JButton getOne() {return btnOne;}
	
	public String[] getFields() {
		String[] txts = new String[fields.length];
		for ( int i = 0; i < fields.length; i++ )
		{
			txts[i]=fields[i].getText();
		}
		
		return txts;
	}
	
	/**
	 * The array must hold at least as many entries as there are fields; any extra entries are
	 * ignored.
	 */
	public void setFields(final String[] s) {
		for ( int i =0; i< fields.length; i++ )
			fields[i].setText(s[i]);
	}
	
	public static void main(String[] args) 
	{
		String [] arr = {"a","b","c"};
		JFrame frame = new JFrame();
		frame.add(new BankUI(arr));
		frame.pack();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);

	}

}
