/*
 * Opens a 400 by 150 SizeDialog for the canvas in the middle of the screen.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenSizedDialogAction implements ActionListener {

	private final ShapeCanvas parentFrame;
	final ContextMenu3 owner;

	OpenSizedDialogAction(ContextMenu3 contextMenu3, ShapeCanvas frame) {
		this.owner = contextMenu3;
		this.parentFrame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		SizeDialog sizeDialog = new SizeDialog(parentFrame);
		// Subtracting half the size centers the dialog, e.g. a 1920 by 1080 screen puts it at 760,
		// 465.
		sizeDialog.setLocation(ScreenBuffer.width/2-200, ScreenBuffer.height/2-75);
		sizeDialog.setSize(400, 150);
		sizeDialog.setVisible(true);
		parentFrame.repaint();
	}

}
