/*
 * Fills three lists: the system's font families, four style names read from the properties, and
 * the fixed SIZES. It then preselects the name, style and size of the font passed in and shows
 * that font in the preview label. Key, selection and button listeners receive the dialog and reach
 * its private fields through the static accessors. findListValue offers a case-insensitive prefix
 * search over a list, and closeDialog hides and disposes the dialog. The preview label and the
 * capture flag are static, so the most recently built dialog owns them.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

/**
 * Modal font chooser: font name, style and size, each a text field above a
 * list, and a preview label. OK (RefreshListener2) sets the capture flag,
 * Cancel (ToggleAction) clears it; both close the dialog.
 */
public class FontChooserDialog extends JDialog {

	private static final long serialVersionUID = 5419728396016541203L;

	/**
	 * keys[0] titles the dialog, keys[1] and keys[2] name OK and Cancel, and keys[3] is the
	 * preview text. keys[4] to keys[7] are the style names, and keys[8] is the fallback for the
	 * preview and style entries.
	 */
	private static final String[] keys = { "", "", "", "", "", "", "", "", "" };

	private static final int[] SIZES = { 8, 9, 10, 11, 12, 14, 16, 18, 20, 22, 24, 28, 32, 36, 40, 48, 56, 64, 72 };

	/**
	 * Static, so each new dialog replaces it, and getPreviewLabel returns the label of the last
	 * dialog built, not necessarily the one a listener belongs to.
	 */
	private static JLabel previewLabel;

	private static boolean captureFont;

	private JTextField fontNameField;
	private JList fontNameList;
	private JTextField styleField;
	private JList styleList;
	private JTextField sizeField;
	private JList sizeList;

	/**
	 * Both flags start true and are only read and changed through the accessors below, never by
	 * this class itself.
	 */
	private boolean nameEventsEnabled = true;
	private boolean sizeEventsEnabled = true;

	public FontChooserDialog(Frame owner, Font font) {
		super(owner, true);
		Properties properties = PropertyLoader.getInstance().getProperties();
		setTitle(properties.getProperty(keys[0]));

		String[] names = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
		String[] styles = new String[4];
		// Entry i comes from keys[4 + i], so indexes 0 to 3 line up with the style bits of Font
		// (plain 0, bold 1, italic 2, both 3), which setSelectedIndex relies on below.
		for (int i = 0; i < styles.length; i++) {
			styles[i] = properties.getProperty(keys[4 + i], keys[8]);
		}
		String[] sizes = new String[SIZES.length];
		for (int i = 0; i < sizes.length; i++) {
			sizes[i] = String.valueOf(SIZES[i]);
		}

		fontNameField = new JTextField();
		fontNameList = new JList(names);
		styleField = new JTextField();
		styleField.setEditable(false);
		styleList = new JList(styles);
		sizeField = new JTextField();
		sizeList = new JList(sizes);
		previewLabel = new JLabel(properties.getProperty(keys[3], keys[8]), SwingConstants.CENTER);
		previewLabel.setBorder(BorderFactory.createEtchedBorder());
		previewLabel.setPreferredSize(new Dimension(360, 60));
		previewLabel.setFont(font);

		fontNameList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		styleList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		sizeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// Listeners are attached before the initial values are set, so the selections made below
		// already reach the selection listeners.
		fontNameField.addKeyListener(new SearchKeyListener(this));
		sizeField.addKeyListener(new NumericKeyListener(this));
		fontNameList.addListSelectionListener(new FontSelectionListener(this));
		styleList.addListSelectionListener(new FontSelectionListener2(this));
		sizeList.addListSelectionListener(new FontSizeSelectionListener(this));

		fontNameField.setText(font.getFamily());
		fontNameList.setSelectedValue(font.getFamily(), true);
		// Example: a bold italic font has style 3 and selects the fourth entry.
		styleList.setSelectedIndex(font.getStyle());
		sizeField.setText(String.valueOf(font.getSize()));
		// A size not in SIZES, such as 13, leaves the size list without a selection while the
		// field still shows 13.
		sizeList.setSelectedValue(String.valueOf(font.getSize()), true);

		JPanel lists = new JPanel(new GridLayout(1, 3, 8, 0));
		lists.add(column(fontNameField, fontNameList));
		lists.add(column(styleField, styleList));
		lists.add(column(sizeField, sizeList));

		JButton okButton = new JButton(properties.getProperty(keys[1]));
		JButton cancelButton = new JButton(properties.getProperty(keys[2]));
		okButton.addActionListener(new RefreshListener2(this));
		cancelButton.addActionListener(new ToggleAction(this));
		JPanel buttons = new JPanel();
		buttons.add(okButton);
		buttons.add(cancelButton);

		JPanel south = new JPanel(new BorderLayout());
		south.add(previewLabel, BorderLayout.CENTER);
		south.add(buttons, BorderLayout.SOUTH);

		JPanel content = new JPanel(new BorderLayout(0, 8));
		content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		content.add(lists, BorderLayout.CENTER);
		content.add(south, BorderLayout.SOUTH);
		setContentPane(content);
		pack();
		setLocationRelativeTo(owner);
	}

	private static JPanel column(JTextField field, JList list) {
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(field, BorderLayout.NORTH);
		JScrollPane scroll = new JScrollPane(list);
		scroll.setPreferredSize(new Dimension(120, 160));
		panel.add(scroll, BorderLayout.CENTER);
		return panel;
	}

	/**
	 * The first value of the list that starts with the given text (ignoring case),
	 * or null when none does.
	 */
	static Object findListValue(FontChooserDialog dialog, JList list, String text) {
		// Example: "ar" on a list starting with Arial and Arial Black returns Arial; an empty text
		// matches the first value, and an empty list gives null.
		String prefix = text.toLowerCase();
		ListModel model = list.getModel();
		for (int i = 0; i < model.getSize(); i++) {
			Object value = model.getElementAt(i);
			if (value.toString().toLowerCase().startsWith(prefix)) {
				return value;
			}
		}
		return null;
	}

	static JLabel getPreviewLabel() {
		return previewLabel;
	}

	static JTextField getFontNameField(FontChooserDialog dialog) {
		return dialog.fontNameField;
	}

	static JList getFontNameList(FontChooserDialog dialog) {
		return dialog.fontNameList;
	}

	static JTextField getStyleField(FontChooserDialog dialog) {
		return dialog.styleField;
	}

	static JList getStyleList(FontChooserDialog dialog) {
		return dialog.styleList;
	}

	static JTextField getSizeField(FontChooserDialog dialog) {
		return dialog.sizeField;
	}

	static JList getSizeList(FontChooserDialog dialog) {
		return dialog.sizeList;
	}

	static boolean isNameEventsEnabled(FontChooserDialog dialog) {
		return dialog.nameEventsEnabled;
	}

	static void setNameEventsEnabled(FontChooserDialog dialog, boolean enabled) {
		dialog.nameEventsEnabled = enabled;
	}

	static boolean isSizeEventsEnabled(FontChooserDialog dialog) {
		return dialog.sizeEventsEnabled;
	}

	static void setSizeEventsEnabled(FontChooserDialog dialog, boolean enabled) {
		dialog.sizeEventsEnabled = enabled;
	}

	static void setCaptureFont(boolean capture) {
		captureFont = capture;
	}

	/**
	 * Hiding ends the wait of the modal setVisible(true) call that showed the dialog; dispose then
	 * releases its window resources.
	 */
	static void closeDialog(FontChooserDialog dialog) {
		dialog.setVisible(false);
		dialog.dispose();
	}
}
