package velrifen;

/*Main Program class */

public class Program {

	public static void main(String[] args){
		// Building the frame shows it; the constructor ends with setVisible.
		new FrmMain();
		FrmMain.testFile();
	}
}
