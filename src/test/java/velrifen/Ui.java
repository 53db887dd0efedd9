package velrifen;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/* What the tests of both programs share: the texts a window shows, its dialogs and the console */
public final class Ui {

	public interface Action {
		void run() throws Exception;
	}

	/** The texts of the labels and buttons in c, in component order. */
	public static List<String> texts(Container c) {
		List<String> out = new ArrayList<>();
		for (Component k : c.getComponents()) {
			if (k instanceof JLabel)
				out.add(((JLabel) k).getText());
			else if (k instanceof AbstractButton)
				out.add(((AbstractButton) k).getText());
			else if (k instanceof Container)
				out.addAll(texts((Container) k));
		}
		return out;
	}

	/** Runs action, closes the message dialogs that it shows and returns the first one's message. */
	public static String closeDialog(Action action) throws Exception {
		AtomicReference<String> message = new AtomicReference<>();
		AtomicBoolean done = new AtomicBoolean();
		Thread closer = new Thread(() -> {
			while (!done.get()) {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing()) {
						message.compareAndSet(null, (String) ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
						w.dispose();
					}
				}
				LockSupport.parkNanos(20_000_000);
			}
		});
		closer.start();
		try {
			action.run();
		} finally {
			done.set(true);
		}
		closer.join();
		return message.get();
	}

	/** What action prints to System.out. */
	public static String console(Action action) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			action.run();
		} finally {
			System.setOut(old);
		}
		return out.toString();
	}
}
