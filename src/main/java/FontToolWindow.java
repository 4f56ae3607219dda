/*
 * Builds a left-flowing row of controls in a window owned by the editor and registers itself as
 * the listener of each control. A click puts the one changed attribute into a new attribute set
 * and hands it to the editor: for characters, or for paragraphs in the case of the alignment
 * buttons. It then gives the focus back to the text pane. Size changes go through stateChanged,
 * which also stores the size on the editor and refits the editor to the text.
 */
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.JWindow;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * The font bar of the text tool: font, size, bold, italic, underline, colour and
 * alignment of the text in the editor window (ImageSource) it belongs to.
 * ImageSource sets the controls from the text at the caret; userChange is false
 * while it does so, so that the size it sets is not written back into the text.
 */
public class FontToolWindow extends JWindow implements ActionListener, ChangeListener {

	private static final long serialVersionUID = 1L;

	private final ImageSource source;

	public JComboBox fontNameBox;
	public JSpinner fontSizeSpinner;
	public JToggleButton boldButton;
	public JToggleButton italicButton;
	public JToggleButton underlineButton;
	public JButton colorButton;
	public JToggleButton alignLeftButton;
	public JToggleButton alignCenterButton;
	public JToggleButton alignRightButton;
	public boolean userChange = true;

	public FontToolWindow(ImageSource source, int x, int y, int width, int height) {
		super(source);
		this.source = source;
		this.setBounds(x, y, width, height);

		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));

		fontNameBox = new JComboBox(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
		fontNameBox.addActionListener(this);
		panel.add(fontNameBox);

		// Starts at 12 and runs from 1 to 200 in steps of 1.
		fontSizeSpinner = new JSpinner(new SpinnerNumberModel(12, 1, 200, 1)) {
			@Override
			public void setValue(Object value) {
				// SpinnerNumberModel fires no change for an equal value, so when the editor clears
				// userChange and sets the size already shown, stateChanged never runs to restore
				// the flag; resetting it here keeps the next user change from being dropped. With
				// a different value, stateChanged runs first, inside super.setValue, and skips the
				// write.
				super.setValue(value);
				// the value shown already fires no change: the next change is the user's
				userChange = true;
			}
		};
		fontSizeSpinner.addChangeListener(this);
		panel.add(fontSizeSpinner);

		// The style only sets the button's own font; the underline and alignment buttons stay
		// plain.
		boldButton = addToggle(panel, Font.BOLD);
		italicButton = addToggle(panel, Font.ITALIC);
		underlineButton = addToggle(panel, Font.PLAIN);

		colorButton = new JButton();
		colorButton.setBackground(Color.black);
		colorButton.addActionListener(this);
		panel.add(colorButton);

		alignLeftButton = addToggle(panel, Font.PLAIN);
		alignCenterButton = addToggle(panel, Font.PLAIN);
		alignRightButton = addToggle(panel, Font.PLAIN);

		this.getContentPane().add(panel);
	}

	private JToggleButton addToggle(JPanel panel, int style) {
		JToggleButton button = new JToggleButton();
		button.setFont(button.getFont().deriveFont(style));
		button.addActionListener(this);
		panel.add(button);
		return button;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		JTextPane textPane = ImageSource.textPaneOf(source);
		MutableAttributeSet attr = new SimpleAttributeSet();
		Object s = e.getSource();

		if (s == fontNameBox) {
			Object name = fontNameBox.getSelectedItem();
			// the editor sets the box from the text at the caret: that font is there already
			if (name == null || name.equals(StyleConstants.getFontFamily(textPane.getCharacterAttributes()))) {
				// Returning here also skips the focus request at the end.
				return;
			}
			StyleConstants.setFontFamily(attr, name.toString());
			source.applyCharacterAttributes(textPane, attr, false);
		} else if (s == boldButton) {
			StyleConstants.setBold(attr, boldButton.isSelected());
			source.applyCharacterAttributes(textPane, attr, false);
		} else if (s == italicButton) {
			StyleConstants.setItalic(attr, italicButton.isSelected());
			source.applyCharacterAttributes(textPane, attr, false);
		} else if (s == underlineButton) {
			StyleConstants.setUnderline(attr, underlineButton.isSelected());
			source.applyCharacterAttributes(textPane, attr, false);
		} else if (s == colorButton) {
			// Always-on-top is turned off around the modal colour chooser and turned back on
			// before the cancel check, so a cancelled choice restores it too.
			ImageSource.setAlwaysOnTopOf(source, false);
			Color color = JColorChooser.showDialog(source, null, colorButton.getBackground());
			ImageSource.setAlwaysOnTopOf(source, true);
			if (color == null) {
				return;
			}
			colorButton.setBackground(color);
			StyleConstants.setForeground(attr, color);
			source.applyCharacterAttributes(textPane, attr, false);
		} else if (s == alignLeftButton || s == alignCenterButton || s == alignRightButton) {
			// The three alignment buttons act as one group by hand: the pressed one ends up
			// selected and the other two cleared, so a second click on the selected button keeps
			// it selected.
			int alignment = s == alignLeftButton ? StyleConstants.ALIGN_LEFT
					: s == alignCenterButton ? StyleConstants.ALIGN_CENTER : StyleConstants.ALIGN_RIGHT;
			alignLeftButton.setSelected(s == alignLeftButton);
			alignCenterButton.setSelected(s == alignCenterButton);
			alignRightButton.setSelected(s == alignRightButton);
			StyleConstants.setAlignment(attr, alignment);
			source.applyParagraphAttributes(textPane, attr, false);
		}
		// Clicking a control takes the focus, so it is handed back for typing to continue in the
		// text.
		textPane.requestFocus();
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		if (!userChange) {
			// the size was set from the text at the caret
			userChange = true;
			// This consumes exactly one event, the one caused by the editor's setValue.
			return;
		}
		int size = ((Number) fontSizeSpinner.getValue()).intValue();
		// The size is stored on the editor and applied to the text before fitToText, so the fit
		// already sees the new size.
		ImageSource.setFontSize(source, size);
		MutableAttributeSet attr = new SimpleAttributeSet();
		StyleConstants.setFontSize(attr, size);
		JTextPane textPane = ImageSource.textPaneOf(source);
		source.applyCharacterAttributes(textPane, attr, false);
		ImageSource.fitToText(source);
		textPane.requestFocus();
	}
}
