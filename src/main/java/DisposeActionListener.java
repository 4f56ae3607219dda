import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisposeActionListener implements ActionListener {
  final GradientEditorDialog dialog;
	DisposeActionListener(final GradientEditorDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		Application.instance.listener.update((byte) 4, null, (byte) 0, null, null, null, GradientEditorDialog.getType(dialog),
				GradientEditorDialog.getGradient(dialog).getStyle(), GradientEditorDialog.getGradient(dialog).getValues(),
				GradientEditorDialog.getGradient(dialog).getValues().length);

		dialog.dispose();
	}
}
