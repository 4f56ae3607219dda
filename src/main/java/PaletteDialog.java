/*
 * Dialog that shows a single column of ten palette buttons. Each button's icon is loaded from a
 * class resource named by a decoded prefix, one of the values 0, 10, up to 90, and a decoded
 * suffix. Each button carries that value as its action command and has a FadeOnPressListener bound
 * to this dialog. The listener and model passed in are kept so they can be read back through the
 * static accessors listenerOf and modelOf.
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

public class PaletteDialog extends DialogBase {

	private static final long serialVersionUID = 1718682658910068871L;
	
	private JPanel buttonPanel;
    
	private PopupMenuBase listener;
	
	private SelectorPanel model;

	private static final String[] TEXTS = {
			decode(""), decode("")
	};

	// strings are stored XOR-encoded with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 23;
					break;
				case 1:
					key = 103;
					break;
				case 2:
					key = 33;
					break;
				case 3:
					key = 104;
					break;
				default:
					key = 12;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
    
    public PaletteDialog(final PopupMenuBase theListener, 
    		final SelectorPanel theModel,
            final Frame parent) {
        super(parent);
        this.listener = theListener;
        this.model = theModel;
        buttonPanel = new JPanel();
        // Ten rows by one column, matching the ten buttons that buildButtons adds.
        buttonPanel.setLayout(new GridLayout(10, 1));
        buildButtons();
        add(buttonPanel);
        pack();
    }
    
    private void buildButtons() {
        JButton[] palButtons = new JButton[10];
        for (int i = 0; i < palButtons.length; i++) {
        	// For i = 3 the name is TEXTS[0] + "30" + TEXTS[1]; getResource returns null when
        	// nothing is found under that name.
        	URL url = this.getClass().getResource(
            		TEXTS[0] + (i * 10)
            		+ TEXTS[1]);
			palButtons[i] = new JButton();
            if (url != null) // blank resource name: the button stays without icon
                palButtons[i].setIcon(new ImageIcon(url));
            // BasicButtonUI replaces the look and feel's button UI, and setting the button opaque
            // makes it paint its background.
            palButtons[i].setUI(new BasicButtonUI());
            palButtons[i].setOpaque(true);
            palButtons[i].setMargin(new Insets(0, 0, 3, 3));
            // Fixed preferred size of 63 by 21 pixels; the pack() call in the constructor sizes
            // the dialog from these after all buttons are added.
            palButtons[i].setPreferredSize(new Dimension(63, 21));
            // The action command is the same multiple of ten used in the resource name, for
            // example "30" for the fourth button.
            palButtons[i].setActionCommand(String.valueOf(i * 10));
            palButtons[i].addMouseListener(new FadeOnPressListener(this));
            buttonPanel.add(palButtons[i]);
        }
    }

    static PopupMenuBase listenerOf(PaletteDialog dialog) {
        return dialog.listener;
    }

    static SelectorPanel modelOf(PaletteDialog dialog) {
        return dialog.model;
    }
}
