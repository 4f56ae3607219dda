/*
 * Disposes the gradient editor dialog held from construction whenever the bound action is
 * performed.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogDisposeListener implements ActionListener {
	final GradientEditorDialog dialog;

	DialogDisposeListener(GradientEditorDialog gradientEditorDialog) {
		super();
		dialog = gradientEditorDialog;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		dialog.dispose();
	}
}
