/*
 * Undecorated, always-on-top frame sized to ScreenBuffer that hosts a ScreenOverlayPanel.
 * Component, focus, mouse and motion events go to one FreehandDrawListener built with the frame
 * and that panel. The constructor takes its icon, title, tooltips and button icons from the
 * decoded strings table. It places two 25-pixel buttons in the layered pane above the panel,
 * positioned by color mode and by the overlayHidden value read at the start. After the frame is
 * shown, it may set overlayHidden to the opposite of that starting value.
 */
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * Im JFrame wird das Hauptscreenpanel hinterlegt.
 */
public class MainWindow extends JFrame {

	private static final long serialVersionUID = -7725741234294816803L;

	/**
	 * Created during field initialization with this frame, so it exists before the constructor
	 * body passes it to the listener.
	 */
	private ScreenOverlayPanel contentPane = new ScreenOverlayPanel(this);

	private Properties properties;

	/**
	 * Konstruktor.
	 */
	public MainWindow() {
		super();
		
		// Captured first, so both the button placement and the final toggle use the value from the
		// start of construction.
		boolean flag = ScreenOverlayPanel.overlayHidden;
		FreehandDrawListener freehandListener  = new FreehandDrawListener(this, this.contentPane);
		this.setUndecorated(true); // Das Hauptfenster ohne Rahmen
		
		this.addComponentListener(freehandListener);
		this.addWindowFocusListener(freehandListener);
		this.addMouseListener(freehandListener);
		this.addMouseMotionListener(freehandListener);
		
		this.properties = PropertyLoader.getInstance().getProperties();

		this.add(this.contentPane); // the layout constraint strings[2] is blank: the shade goes in the centre
		
		// setSize follows pack, so the final size is the ScreenBuffer size whatever the panel
		// prefers.
		this.pack();
		this.setLocation(0, 0); // Position des Screenpanels oben links
		this.setSize(ScreenBuffer.width, ScreenBuffer.height);
		this.setAlwaysOnTop(true);

		URL iconURL = getClass().getResource(strings[3]);
		this.setIconImage(Toolkit.getDefaultToolkit()
				.createImage(iconURL));
		this.setTitle(properties.getProperty(strings[1]));
		
		
		
		String messagePrefix = strings[4];
		
		JButton btnPopupShow = new JButton();
		btnPopupShow.setToolTipText(properties.getProperty(strings[7]));
		URL icon = getClass().getResource(messagePrefix + strings[5]);
		if (icon != null) // blank resource name: the button stays without icon
			btnPopupShow.setIcon(new ImageIcon(icon));
		btnPopupShow.setOpaque(true);
		btnPopupShow.addActionListener(new ShowResultListener(this));
		btnPopupShow.setVisible(true);

		JButton btnPopup = new JButton();
		btnPopup.setOpaque(true);
		btnPopup.setToolTipText(properties.getProperty(strings[6]));
		icon = getClass().getResource(messagePrefix + strings[0]);
		if (icon != null)
			btnPopup.setIcon(new ImageIcon(icon));
		btnPopup.addActionListener(new PopupShowListener(this));
		btnPopup.setVisible(true);
		
		boolean triple = (Settings.colorMode == ColorMode.TRIPLE);
		// On a 1920 by 1080 buffer: with TRIPLE and overlayHidden false, btnPopup sits at (1895,
		// 1055) and btnPopupShow at (1870, 1055). With SINGLE the two swap. In all other cases
		// btnPopupShow ends at (1895, 1005) and btnPopup at (1870, 1005).
		if (!flag && triple) {
			btnPopup.setBounds(new Rectangle(ScreenBuffer.width - 25,
					ScreenBuffer.height - 25, 25, 25));
			btnPopupShow.setBounds(new Rectangle(ScreenBuffer.width - 25 - 25,
					ScreenBuffer.height - 25, 25, 25));
		} else {
			boolean single = !flag && (Settings.colorMode == ColorMode.SINGLE);

			if (single) {
				btnPopupShow.setBounds(new Rectangle(ScreenBuffer.width - 25,
						ScreenBuffer.height - 25, 25, 25));
				btnPopup.setBounds(new Rectangle(ScreenBuffer.width - 25 - 25,
						ScreenBuffer.height - 25, 25, 25));
			} else {
				if (flag && triple) {
					btnPopupShow.setBounds(new Rectangle(ScreenBuffer.width - 25,
							ScreenBuffer.height - 25, 25, 25));
					btnPopup.setBounds(new Rectangle(ScreenBuffer.width - 25 - 25,
							ScreenBuffer.height - 25, 25, 25));
				}
				btnPopupShow.setBounds(new Rectangle(ScreenBuffer.width - 25,
						ScreenBuffer.height - 75, 25, 25));
				btnPopup.setBounds(new Rectangle(ScreenBuffer.width - 25 - 25,
						ScreenBuffer.height - 75, 25, 25));
			}
		}

		
		// Layer 200 lies above the content's default layer, so both buttons stay on top of the
		// overlay panel.
		this.getLayeredPane().add(btnPopupShow, new Integer(200));
		this.getLayeredPane().add(btnPopup, new Integer(200));
		
		this.setVisible(true);
		
		if (PopupMenuBase.popupCount != 0) {
			// Sets the opposite of the value captured at the start of construction, not of the
			// current value.
			ScreenOverlayPanel.overlayHidden = !flag;
		}
	}

	/**
	 * Das Screenpanel.
	 * 
	 * @return	Das Screenpanel
	 */
	public ScreenOverlayPanel getMainPanel() {
		return this.contentPane;
	}

	/**
	 * Setter.
	 * 
	 * @param mainPanel		Das ScreenOverlayPanel
	 */
	public void setMainPanel(ScreenOverlayPanel mainPanel) {
		// Only replaces the field; the panel added in the constructor stays in the frame.
		this.contentPane = mainPanel;
	}

	/**
	 * Statischer Zugriff auf das Screenpanel.
	 */
	static ScreenOverlayPanel mainPanelOf(MainWindow window) {
		return window.contentPane;
	}
	
    /**
     * Filled at class initialization, before any constructor reads it; the entries serve as
     * resource names, a resource prefix and property keys.
     */
    private static final String[] strings;
    
    static {
        String[] decodedStrings = new String[8];
        String[] encodedStrings = { "", "", "", "", "", "", "", "" };

        // Jedes Zeichen wird mit einem zyklischen, fünfteiligen Schlüssel per XOR entschlüsselt.
        for (int currentIndex = 0; currentIndex < encodedStrings.length; currentIndex++) {
            char[] charArray = encodedStrings[currentIndex].toCharArray();
            int charArrayLength = charArray.length;
            int currentIndex1 = 0;
            int mask;

            while (currentIndex1 < charArrayLength) {
                // Same cyclic XOR as ColorPickerDialog, with the key 108, 112, 51, 29, 5; position
                // 6 takes 6 % 5 = 1 and mask 112.
                switch (currentIndex1 % 5) {
                    case 0 -> mask = 108;
                    case 1 -> mask = 112;
                    case 2 -> mask = 51;
                    case 3 -> mask = 29;
                    default -> mask = 5;
                }

                charArray[currentIndex1] = (char) (charArray[currentIndex1] ^ mask);
                ++currentIndex1;
            }

            decodedStrings[currentIndex] = (new String(charArray)).intern();
        }

        strings = decodedStrings;
    }
}
