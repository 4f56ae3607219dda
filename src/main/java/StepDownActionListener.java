/*
 * Through the MainFrame3 singleton, selects the page two below the selected tile's number in the
 * primary tab panel. For example, tile number 5 selects page 3.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StepDownActionListener implements ActionListener {

	final AppMenuBar owner;

	StepDownActionListener(AppMenuBar owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		MainFrame3.getInstance().getContentPanel().getTabs().getPrimaryPanel()
				.selectPage(TileCell.selectedTile.getNumber() - 2);
	}
}
