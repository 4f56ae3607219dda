/*
 * On its action, fades the ShapeCanvas to alpha 0.2 and repaints it so the change shows at once.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FadingRepaintListener implements ActionListener{
	
	
	final ContextMenu3 owner;
	private final ShapeCanvas view;

	FadingRepaintListener(ContextMenu3 base, ShapeCanvas view) {
        this.owner = base;
		this.view = view;
	}

	@Override
	public void actionPerformed(ActionEvent listener) {
		this.view.setAlpha(0.2F);
		this.view.repaint();
	}
}
