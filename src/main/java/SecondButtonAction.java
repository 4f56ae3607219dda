import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Lays a new see-through sheet (TranslucentView) on the screen; one that is
 * still open is closed first.
 */
class SecondButtonAction implements ActionListener {

	/**
	 * Static, so every instance shares one sheet and a press never leaves two sheets open.
	 */
	private static TranslucentView view;

	final ModeSwitchPanel owner;

	SecondButtonAction(ModeSwitchPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (view != null)
			view.dispose();
		view = new TranslucentView();
		view.setVisible(true);
	}
}
