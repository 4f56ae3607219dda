/*
 * Updates the About frame's view first, then runs the static image load and processing step.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshAction implements ActionListener {
	final AboutFrame owner;

	RefreshAction(AboutFrame owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.updateView();
		ImageProcessor.loadAndProcessImage();
	}

}
