/*
 * Builds ten buttons, each with its number as action command, and keeps the settings menu and the
 * palette so that the buttons' listener can reach them through the static getters.
 */
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Popup window of the line width buttons (1..10) of a ToolPalette2; a pressed
 * button hands its stroke to the palette (StrokeSelectListener).
 */
public class NumberButtonDialog extends DialogBase {

	private static final long serialVersionUID = -4522873010762146011L;

	private JPanel buttonPanel;

	private PopupMenuBase settings;

	private ToolPalette2 profile;

	private static final String[] TEXTS = { "", "" };

	public NumberButtonDialog(PopupMenuBase settings, ToolPalette2 profile, Frame parent) {
		super(parent);
		this.settings = settings;
		this.profile = profile;
		buttonPanel = new JPanel();
		// Ten rows of one column make the window a vertical strip, and pack sizes it from the
		// buttons' preferred 63 by 18 each.
		buttonPanel.setLayout(new GridLayout(10, 1));
		buildButtons();
		add(buttonPanel);
		pack();
	}

	private void buildButtons() {
		for (int i = 1; i <= 10; i++) {
			JButton button = new JButton();
			// The icon's resource name is the number set between the two text parts; a missing
			// resource leaves that button without an icon rather than failing.
			URL url = getClass().getResource(TEXTS[0] + i + TEXTS[1]);
			if (url != null) {
				button.setIcon(new ImageIcon(url));
			}
			button.setUI(new BasicButtonUI());
			button.setOpaque(true);
			button.setMargin(new Insets(0, 0, 1, 1));
			button.setPreferredSize(new Dimension(63, 18));
			button.setActionCommand(String.valueOf(i));
			button.addMouseListener(new StrokeSelectListener(this));
			buttonPanel.add(button);
		}
	}

	static PopupMenuBase getSettings(NumberButtonDialog dialog) {
		return dialog.settings;
	}

	static ToolPalette2 getProfile(NumberButtonDialog dialog) {
		return dialog.profile;
	}
}
