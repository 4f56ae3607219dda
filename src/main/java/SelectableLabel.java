import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * One symbol of the clip-art gallery: shows the glyph value in the font key.
 * A press selects it within its group (red border, the others lose theirs) and
 * chooses the entry of the tool toolId (not the page's tool), as a thumbnail of the file library does.
 */
public class SelectableLabel extends JLabel {

	private static final long serialVersionUID = 1L;

	private final ArrayList<SelectableLabel> group;
	private final int toolId;

	public SelectableLabel(String key, String value, ArrayList<SelectableLabel> group, int toolId) {
		super(value, SwingConstants.CENTER);
		this.group = group;
		this.toolId = toolId;
		// The glyph size follows the gallery cell: a cellHeight of 36 gives a 24-point font.
		setFont(new Font(key, Font.PLAIN, CategoryPanel.cellHeight * 2 / 3));
		setToolTipText(value);
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				select();
			}
		});
	}

	/** Marks this symbol as the chosen one and chooses its tool's entry. */
	void select() {
		// Every border in the group is cleared first, this one's too, so only this symbol keeps
		// the red border.
		for (SelectableLabel l : group)
			l.setBorder(BorderFactory.createEmptyBorder());
		setBorder(BorderFactory.createLineBorder(Color.red));
		// This chooses toolId's entry, not the tool of the page.
		Preferences.instance.setTool(toolId);
		TileCell.refreshAll();
	}
}
