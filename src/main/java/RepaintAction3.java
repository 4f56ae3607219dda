/*
 * Selects everything through the shared EditActions instance, then repaints both the main view and
 * the edit actions' view.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class RepaintAction3 extends AbstractAction	{



	private static final long serialVersionUID = -7563624111686423319L;

	public void actionPerformed(ActionEvent evt) {
		EditActions.getInstance().selectAll();
			TileCell.mainView.repaint();
			EditActions.getInstance().getView().repaint();
	}
}
