import javax.swing.JDialog;

/**
 * DialogHost keeps the dialog open at the moment, which its close buttons dispose.
 */
public class DialogHost {

	/**
	 * Null until a dialog is stored; storing a new one replaces the old.
	 */
	public static JDialog dialog;
}
