/*
 * Pushes the gradient editor's type, colors and stop fractions into the shared border settings,
 * then closes the editor.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisposeActionListener implements ActionListener {
  final GradientEditorDialog dialog;
	DisposeActionListener(final GradientEditorDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		// The final count is the number of fractions, e.g. a three-stop gradient passes 3.
		Preferences.instance.border.configure((byte) 4, null, (byte) 0, null, null, null, GradientEditorDialog.getType(dialog),
				GradientEditorDialog.getGradient(dialog).getColors(), GradientEditorDialog.getGradient(dialog).getFractions(),
				GradientEditorDialog.getGradient(dialog).getFractions().length);

		dialog.dispose();
	}
}
