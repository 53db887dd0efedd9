package velrifen;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/* What the tests of both programs share: the texts a window shows, its dialogs and the console */
public final class Ui {

	public interface Action {
		void run() throws Exception;
	}

	/** The texts of the labels and buttons in c, in component order. */
	public static List<String> texts(Container c) {
		List<String> out = new ArrayList<>();
		for (Component k : c.getComponents()) {
			// Labels and buttons are Containers too, so they are tested first and only other
			// containers are descended into.
			if (k instanceof JLabel)
				out.add(((JLabel) k).getText());
			else if (k instanceof AbstractButton)
				out.add(((AbstractButton) k).getText());
			else if (k instanceof Container)
				out.addAll(texts((Container) k));
		}
		return out;
	}

	/** Runs action as a click does, closes the dialogs that it shows and returns the first one's message. */
	public static String closeDialog(Runnable action) throws Exception {
		String[] message = new String[1];
		// The timer runs on the event thread, and a modal dialog keeps dispatching events, so it
		// fires while action waits inside the dialog.
		Timer closer = new Timer(20, e -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					if (message[0] == null)
						message[0] = (String) ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage();
					w.dispose();
				}
			}
		});
		closer.start();
		try {
			// This blocks until action returns, which a modal dialog only allows once the timer
			// has closed it.
			SwingUtilities.invokeAndWait(action);
		} finally {
			closer.stop();
		}
		return message[0];
	}

	/** What action prints to System.out. */
	public static String console(Action action) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush makes all output land in the buffer before it is read.
		System.setOut(new PrintStream(out, true));
		try {
			action.run();
		} finally {
			// The old stream is restored even when action throws.
			System.setOut(old);
		}
		return out.toString();
	}
}
