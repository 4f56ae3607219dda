import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ValueApplyActionListener implements ActionListener {
	ValueApplyActionListener(ContextMenu3 contextMenu3Arg,
			ShapeCanvas shapeCanvas) {
		owner = contextMenu3Arg;
		panel = shapeCanvas;
	}

	final ContextMenu3 owner;
	private final ShapeCanvas panel;

	/**
	 * Handles the action performed when the ellipse button is clicked.
	 * This method sets the mode to ellipse, updates the shape, and repaints the panel.
	 * 
	 * @param e the ActionEvent triggered by the ellipse button
	 */
	public void actionPerformed(ActionEvent e) {
		panel.setMode((ShapeCanvas.MODE_ELLIPSE.intValue()));
		panel.updateShape();
		panel.repaint();
	}

}
