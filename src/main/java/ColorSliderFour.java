import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;

/**
 * Fourth section of the fill popups (GradientMenu, ColorPresetPanel): fill with a picture.
 * The button opens a file chooser; the chosen file becomes a style of type 3 whose text is
 * the file path. The popup keeps the path in GradientMenu.caption or ColorPresetPanel.label,
 * the button shows the picture small.
 */
public class ColorSliderFour extends BaseComponent implements ActionListener {

	private static final long serialVersionUID = -3326095458815302546L;

	private final PopupMenuBase settings;

	private final ToolbarToggleButton imageButton;

	private JFileChooser chooser;

	public ColorSliderFour(PopupMenuBase settings) {
		this.settings = settings;
		setLayout(new GridBagLayout());
		GridBagConstraints g = new GridBagConstraints();
		g.insets = new Insets(1, 1, 1, 1);
		g.gridx = 0;
		g.gridy = 0;
		imageButton = new ToolbarToggleButton();
		imageButton.setPreferredSize(new Dimension(41, 41));
		imageButton.addActionListener(this);
		add(imageButton, g);
	}

	/** The picture path that the owning popup keeps. */
	private String storedPath() {
		if (settings instanceof GradientMenu) {
			return GradientMenu.caption;
		}
		if (settings instanceof ColorPresetPanel) {
			return ColorPresetPanel.label;
		}
		return null;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The chooser stays in a field only while its dialog is open, so update() can cancel it.
		// It is cleared right after the dialog returns, so update() then does nothing.
		chooser = new JFileChooser();
		int answer = chooser.showOpenDialog(this);
		String path = answer == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile().getAbsolutePath() : null;
		chooser = null;
		// With no file, the button is unmarked and the stored path and style stay as they were.
		if (path == null) {
			imageButton.setSelected(false);
			return;
		}
		// Only these two popup kinds react. For any other kind, a chosen file changes nothing.
		if (settings.kind == 113) {
			// The path is stored before refresh(), which reads it back through storedPath().
			GradientMenu.caption = path;
			Preferences.instance.border.configure((byte) 3, null, (byte) 0, null, null, path, (byte) 0, null, null, 0);
			refresh();
			((GradientMenu) settings).refreshSections();
			((GradientMenu) settings).applyState();
		} else if (settings.kind == 50) {
			ColorPresetPanel.label = path;
			ColorPresetPanel.currentPreset.configure((byte) 3, null, (byte) 0, null, null, path, (byte) 0, null, null, 0);
			TileCell.mainView.getScene().setBackgroundStyle(ColorPresetPanel.currentPreset);
			TileCell.repaintAll();
			refresh();
			((ColorPresetPanel) settings).refreshControls();
			((ColorPresetPanel) settings).applyModes();
		}
	}

	/** Shows the kept picture small on the button. */
	public void refresh() {
		String path = storedPath();
		if (path == null) {
			imageButton.setIcon(null);
			return;
		}
		// 37 x 37 leaves 2 pixels on each side inside the 41-pixel button.
		Image image = new ImageIcon(path).getImage().getScaledInstance(37, 37, Image.SCALE_SMOOTH);
		imageButton.setIcon(new ImageIcon(image));
	}

	/** Marks the section as the chosen fill. */
	public void applySelection() {
		imageButton.setSelected(true);
		imageButton.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
	}

	public void clearSelection() {
		imageButton.setSelected(false);
		imageButton.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
	}

	/** Closes the file chooser when the popup closes its items. */
	@Override
	public void update() {
		// cancelSelection() makes showOpenDialog return without approval, so actionPerformed
		// unmarks the button.
		if (chooser != null && chooser.isShowing()) {
			chooser.cancelSelection();
		}
	}
}
