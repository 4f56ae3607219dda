import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Small floating bar over the page (added by DrawingPanel to the main frame's
 * layered pane): previous / next page and the number of the current page.
 */
public class LayerPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final JButton previousButton = new BasicArrowButton(SwingConstants.WEST);
	private final JButton nextButton = new BasicArrowButton(SwingConstants.EAST);
	private final JLabel pageLabel = new JLabel();

	public LayerPanel() {
		super(new FlowLayout(FlowLayout.CENTER, 4, 2));
		previousButton.addActionListener(e -> selectPage(-1));
		nextButton.addActionListener(e -> selectPage(1));
		add(previousButton);
		add(pageLabel);
		add(nextButton);
		refresh();
	}

	/** Selects the page that lies step places from the current one. */
	private void selectPage(int step) {
		TileCell current = TileCell.selectedTile;
		if (current == null)
			return;
		// The siblings of the selected tile are the pages, in their list order.
		ArrayList<TileCell> pages = current.siblings;
		int index = pages.indexOf(current) + step;
		// A step past either end changes no page, but the bar is still refreshed.
		if (index >= 0 && index < pages.size())
			pages.get(index).select();
		refresh();
	}

	/** Shows the current page number and enables the buttons that lead somewhere. */
	public void refresh() {
		TileCell current = TileCell.selectedTile;
		// With no page selected, the label stays empty and both buttons are disabled.
		int index = -1;
		int count = 0;
		if (current != null) {
			index = current.siblings.indexOf(current);
			count = current.siblings.size();
		}
		// Page numbers shown start at 1. For example, the third of five pages reads "3/5".
		pageLabel.setText(count == 0 ? "" : (index + 1) + "/" + count);
		previousButton.setEnabled(index > 0);
		nextButton.setEnabled(index >= 0 && index < count - 1);
		// Sized explicitly because the layered pane does not size its children, so the panel fits
		// the new label.
		setSize(getPreferredSize());
		revalidate();
		repaint();
	}

	public JButton getPreviousButton() {
		return previousButton;
	}

	public JButton getNextButton() {
		return nextButton;
	}
}
