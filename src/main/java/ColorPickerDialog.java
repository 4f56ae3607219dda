/*
 * Modal dialog for choosing three byte levels, held in red, green and blue, each picked from a
 * popup of seven rendered swatches for levels 0 to 6. The constructor reads its texts from the
 * shared Properties through the decoded strings table. It builds every component with absolute
 * bounds in layoutComponents and the three build*Menu helpers, then shows itself. Helper listener
 * classes are each constructed with this dialog, and the static accessors at the end expose its
 * private menus, panel and preview updates. actionPerformed is registered on the ok and cancel
 * buttons: in mode 0 ok copies the three values into Preferences and ColorPalettePanel, and either
 * button then disposes the dialog.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * Das Color-Picker-Dialog.
 */
public class ColorPickerDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = 5026967253346791790L;

	/**
	 * Assigned during field initialization, before the constructor body runs, so every getProperty
	 * call there sees the loaded set.
	 */
	private Properties properties = PropertyLoader.getInstance().getProperties();

	/**
	 * Das JPanel.
	 */
	private JPanel panel;

	/**
	 * Das Label für "Rot".
	 */
	private JLabel redLabel;

	/**
	 * Die Vorschau für den Rot-Wert.
	 */
	private JLabel redPreview;

	/**
	 * Der Button, um das entsprechende Popup hervor zu holen.
	 */
	private JButton redButton;

	/**
	 * Das Rot-Menu.
	 */
	private JPopupMenu redMenu;

	/**
	 * Das Label für "Grün".
	 */
	private JLabel greenLabel;

	/**
	 * Die Vorschau für den Blau-Wert.
	 */
	private JLabel bluePreview;

	/**
	 * Der Button, um das entsprechende Popup hervor zu holen.
	 */
	private JButton blueButton;

	/**
	 * Das Blau-Menu.
	 */
	private JPopupMenu blueMenu;

	/**
	 * Das Label für "Blau".
	 */
	private JLabel blueLabel;

	/**
	 * Die Vorschau für den Grün-Wert.
	 */
	private JLabel greenPreview;

	/**
	 * Der Button, um das entsprechende Popup hervor zu holen.
	 */
	private JButton greenButton;

	/**
	 * Das Grün-Menu.
	 */
	private JPopupMenu greenMenu;

	/**
	 * Das Label, welches alle Farben, als Mischung, darstellt.
	 */
	private JLabel colorPreview;

	/**
	 * Der ok-Button.
	 */
	private JButton okButton;

	/**
	 * Der cancel-Button.
	 */
	private JButton cancelButton;

	/**
	 * Der Wert für die rote Farbe.
	 */
	public byte red = 0;

	/**
	 * Der Wert für die grüne Farbe.
	 */
	public byte green = 0;

	/**
	 * Der Wert für die blaue Farbe.
	 */
	public byte blue = 0;

	/**
	 * Steuerwert für die Anordnung der Buttons und die Übernahme der Farbe.
	 */
	public static int mode;
	
	
    /**
     * Filled by the static block below; indexes 0 and 1 name resources, and 2 to 7 are property
     * keys for the button, title and label texts.
     */
    private static final String[] strings;

    static {
        // Runs once at class initialization, before any constructor, so the table is complete
        // whenever an instance reads it.
        String[] decodedStrings = new String[8];
        String[] encodedStrings = { "", "", "", "", "", "", "", "" };

        // Jedes Zeichen wird mit einem zyklischen, fünfteiligen Schlüssel per XOR entschlüsselt.
        for (int currentIndex = 0; currentIndex < encodedStrings.length; currentIndex++) {
            char[] chars = encodedStrings[currentIndex].toCharArray();
            int length = chars.length;
            int i = 0;

            while (i < length) {
                // The key repeats every five characters: character i is XORed with the entry for i
                // % 5, so position 7 takes 7 % 5 = 2 and uses 28.
                chars[i] = (char) (chars[i] ^ switch (i % 5) {
                    case 0 -> 12;
                    case 1 -> 64;
                    case 2 -> 28;
                    case 3 -> 24;
                    default -> 68;
                });
                ++i;
            }

            // intern returns the pooled instance, so equal decoded texts share one String object.
            decodedStrings[currentIndex] = (new String(chars)).intern();
        }

        strings = decodedStrings;
    }

	/**
	 * Konstruktor.
	 */
    public ColorPickerDialog() {
    	// mode is read once here, so changing it while the dialog is open does not move the
    	// buttons, although actionPerformed reads it again.
    	boolean defaultFlow = (mode == 0);
        setTitle(properties.getProperty(strings[3]));
        // Because the dialog is modal, the setVisible(true) at the end of the constructor blocks
        // until the dialog is disposed.
        setModal(true);

        URL iconURL = getClass().getResource(strings[1]);
        setIconImage(Toolkit.getDefaultToolkit().createImage(iconURL));

        panel = new JPanel();
        // With a null layout every child needs explicit setBounds, otherwise it has zero size and
        // does not appear.
        panel.setLayout(null);
        panel.setBorder(BorderFactory.createTitledBorder(properties.getProperty(strings[3])));

        redLabel = new JLabel(properties.getProperty(strings[5]));
        greenLabel = new JLabel(properties.getProperty(strings[6]));
        blueLabel = new JLabel(properties.getProperty(strings[7]));

        redPreview = new JLabel();
        bluePreview = new JLabel();
        greenPreview = new JLabel();

        redButton = new JButton();
        blueButton = new JButton();
        greenButton = new JButton();

        redMenu = new JPopupMenu();
        blueMenu = new JPopupMenu();
        greenMenu = new JPopupMenu();

        okButton = new JButton(properties.getProperty(strings[2]));
        okButton.setOpaque(true);
        okButton.addActionListener(this);

        cancelButton = new JButton(properties.getProperty(strings[4]));
        cancelButton.setOpaque(true);
        cancelButton.addActionListener(this);

        boolean single = Settings.colorMode == ColorMode.SINGLE;
        // Net result of these branches: mode 0 with SINGLE puts ok on the left at x 50 and cancel
        // at 170. Mode 0 with DOUBLE uses 85-wide buttons, ok at 170 and cancel at 40. Every other
        // case puts ok at 170 and cancel at 50, both 75 wide. For example, a mode other than 0
        // with SINGLE sets modeMatches to true and then falls into the inner reset to 75.
        if (!(defaultFlow && single)) {
        	boolean modeMatches = defaultFlow ? Settings.colorMode == ColorMode.DOUBLE : single;

			if (!modeMatches) {
				okButton.setBounds(170, 300, 75, 25);
				cancelButton.setBounds(50, 300, 75, 25);				
			} else {
				okButton.setBounds(170, 300, 85, 25);
				cancelButton.setBounds(40, 300, 85, 25);
				if (!defaultFlow) {
					okButton.setBounds(170, 300, 75, 25);
					cancelButton.setBounds(50, 300, 75, 25);
				}
			}
        }
        else {
        	okButton.setBounds(50, 300, 75, 25);
			cancelButton.setBounds(170, 300, 75, 25);
        	
        }

        // Must follow the creation of all components above, since it sets their bounds, icons and
        // menus and adds them to the panel.
        layoutComponents();

        setLayout(null);
        add(panel);
        add(okButton);
        add(cancelButton);
        
        // Centres the fixed 310 by 370 window: on a 1920 by 1080 screen, x = (1920 - 310) / 2 =
        // 805 and y = (1080 - 370) / 2 = 355.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 310) / 2,
            (screenSize.height - 370) / 2, 310, 370);
        setResizable(false);
        // Kept last because for a modal dialog this call returns only after dispose; anything
        // placed after it would run only once the dialog has closed.
        setVisible(true);
    }
	
	/**
	 * Places labels, previews and arrow buttons in rows at y 35, 65 and 95, in columns at x 20,
	 * 155 and 235, then builds the three menus and the combined preview. colorPreview is created
	 * only here, so updateColorPreview works only after this method has run.
	 */
	private void layoutComponents() {
		redLabel.setBounds(20, 35, 100, 20);
		greenLabel.setBounds(20, 65, 100, 20);
		blueLabel.setBounds(20, 95, 100, 20);

		redPreview.setBounds(155, 35, 80, 20);
		bluePreview.setBounds(155, 65, 80, 20);
		greenPreview.setBounds(155, 95, 80, 20);

		redPreview.setBackground(Color.WHITE);
		redPreview.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		redPreview.setOpaque(true);

		bluePreview.setBackground(Color.WHITE);
		bluePreview.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		bluePreview.setOpaque(true);

		greenPreview.setBackground(Color.WHITE);
		greenPreview.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		greenPreview.setOpaque(true);

		// The 20-pixel buttons start at x 235, where the 80-pixel previews starting at 155 end
		// (155 + 80 = 235).
		redButton.setBounds(235, 35, 20, 20);
		blueButton.setBounds(235, 65, 20, 20);
		greenButton.setBounds(235, 95, 20, 20);

		// One resource URL is shared, but each button receives its own ImageIcon.
		URL buttonIcon = getClass().getResource(strings[0]);

		redButton.setIcon(new ImageIcon(buttonIcon));
		blueButton.setIcon(new ImageIcon(buttonIcon));
		greenButton.setIcon(new ImageIcon(buttonIcon));

		buildRedMenu();
		buildBlueMenu();
		buildGreenMenu();

		colorPreview = new JLabel();
		colorPreview.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		colorPreview.setOpaque(true);
		colorPreview.setBackground(Color.WHITE);
		// These bounds match the 255 by 130 image rendered below, so the icon fills the label.
		colorPreview.setBounds(20, 140, 255, 130);

		// Starts with all three levels at 0; updateColorPreview later replaces this image with the
		// current values.
		BufferedImage initialImage = new LineStyleRenderer((byte) 0, (byte) 0, (byte) 0).render(255, 130, (byte) 2);
		colorPreview.setIcon(new ImageIcon(initialImage));

		panel.add(redLabel);
		panel.add(redMenu);
		panel.add(greenLabel);
		panel.add(blueMenu);
		panel.add(blueLabel);
		panel.add(greenMenu);
		panel.add(colorPreview);
		panel.add(redPreview);
		panel.add(bluePreview);
		panel.add(greenPreview);
		panel.add(redButton);
		panel.add(blueButton);
		panel.add(greenButton);

		// The panel spans 295 by 290 from (5, 5), so its bottom edge at y 295 stays just above the
		// buttons at y 300.
		panel.setBounds(5, 5, 295, 290);
	}


	

	/**
	 * Stellt das RotMenu bereit.
	 */
	private void buildRedMenu() {
		// Seven items for red levels 0 to 6, each icon rendered at 75 by 20 with only the first
		// renderer argument set; the menu order follows the level order.
		JMenuItem miEmptyRed = new JMenuItem();
		miEmptyRed.setIcon(new ImageIcon(new LineStyleRenderer((byte) 0, (byte) 0, (byte) 0).render(75, 20, (byte) 1)));
		
		JMenuItem miFillRed1 = new JMenuItem();
		miFillRed1.setIcon(new ImageIcon(new LineStyleRenderer(((byte) 1), (byte) 0, (byte) 0).render(75, 20, (byte) 1)));
		
		JMenuItem miFillRed2 = new JMenuItem();
		miFillRed2.setIcon(new ImageIcon(new LineStyleRenderer(((byte) 2), (byte) 0, (byte) 0).render(75, 20, (byte) 1)));
		
		JMenuItem miFillRed3 = new JMenuItem();
		miFillRed3.setIcon(new ImageIcon(new LineStyleRenderer(((byte) 3), (byte) 0, (byte) 0).render(75, 20, (byte) 1)));
		
		JMenuItem miFillRed4 = new JMenuItem();
		miFillRed4.setIcon(new ImageIcon(new LineStyleRenderer(((byte) 4), (byte) 0, (byte) 0).render(75, 20, (byte) 1)));
		
		JMenuItem miFillRed5 = new JMenuItem();
		miFillRed5.setIcon(new ImageIcon(new LineStyleRenderer(((byte) 5), (byte) 0, (byte) 0).render(75, 20, (byte) 1)));
		
		JMenuItem miFillRed6 = new JMenuItem();
		miFillRed6.setIcon(new ImageIcon(new LineStyleRenderer(((byte) 6), (byte) 0, (byte) 0).render(75, 20, (byte) 1)));
		
		// Each item gets a separate listener class constructed with this dialog; none of these
		// items is wired to actionPerformed.
		miEmptyRed.addActionListener(new ResetStateAction(this));
		miFillRed1.addActionListener(new ResetActionListener6(this));
		miFillRed2.addActionListener(new ResetListener5(this));
		miFillRed3.addActionListener(new ResetActionListener8(this));
		miFillRed4.addActionListener(new ResetListener6(this));
		miFillRed5.addActionListener(new ResetBoundsListener(this));
		miFillRed6.addActionListener(new ResetListener8(this));
		
		redMenu.add(miEmptyRed);
		redMenu.add(miFillRed1);
		redMenu.add(miFillRed2);
		redMenu.add(miFillRed3);
		redMenu.add(miFillRed4);
		redMenu.add(miFillRed5);
		redMenu.add(miFillRed6);
		
		// Starts at level 0 to match the initial red value; updateRedPreview redraws it from red.
		redPreview.setIcon(new ImageIcon(new LineStyleRenderer((byte) 0, (byte) 0, (byte) 0).render(80, 20, (byte) 1)));
		
		// Clicks on the arrow button go to their own listener, not to actionPerformed.
		redButton.addActionListener(new PopupOpenListener2(this));
	}

	/**
	 * Stellt das BlauMenu bereit.
	 */
	private void buildBlueMenu() {
		// Same structure as the red menu, but the level goes in the third renderer argument, the
		// one updateBluePreview fills from blue.
		JMenuItem miEmptyBlue = new JMenuItem();
		miEmptyBlue.setIcon(new ImageIcon(new LineStyleRenderer((byte) 0, (byte) 0, (byte) 0).render(75, 20, (byte) 1)));
		
		JMenuItem miFillBlue1 = new JMenuItem();
		miFillBlue1.setIcon(new ImageIcon(new LineStyleRenderer((byte) 0, (byte) 0, ((byte) 1)).render(75, 20, (byte) 1)));
		
		JMenuItem miFillBlue2 = new JMenuItem();
		miFillBlue2.setIcon(new ImageIcon(new LineStyleRenderer((byte) 0, (byte) 0, ((byte) 2)).render(75, 20, (byte) 1)));
		
		JMenuItem miFillBlue3 = new JMenuItem();
		miFillBlue3.setIcon(new ImageIcon(new LineStyleRenderer((byte) 0, (byte) 0, ((byte) 3)).render(75, 20, (byte) 1)));
		
		JMenuItem miFillBlue4 = new JMenuItem();
		miFillBlue4.setIcon(new ImageIcon(new LineStyleRenderer((byte) 0, (byte) 0, ((byte) 4)).render(75, 20, (byte) 1)));
		
		JMenuItem miFillBlue5 = new JMenuItem();
		miFillBlue5.setIcon(new ImageIcon(new LineStyleRenderer((byte) 0, (byte) 0, ((byte) 5)).render(75, 20, (byte) 1)));
		
		JMenuItem miFillBlue6 = new JMenuItem();
		miFillBlue6.setIcon(new ImageIcon(new LineStyleRenderer((byte) 0, (byte) 0, ((byte) 6)).render(75, 20, (byte) 1)));
		
		// Again one distinct listener class per level, attached in the same order as the items.
		miEmptyBlue.addActionListener(new ResetActionListener9(this));
		miFillBlue1.addActionListener(new ResetActionListener2(this));
		miFillBlue2.addActionListener(new ModeSwitchListener(this));
		miFillBlue3.addActionListener(new ResetModeListener(this));
		miFillBlue4.addActionListener(new BlueLevel4Listener(this));
		miFillBlue5.addActionListener(new ResetActionListener4(this));
		miFillBlue6.addActionListener(new ResetActionListener5(this));
		
		blueMenu.add(miEmptyBlue);
		blueMenu.add(miFillBlue1);
		blueMenu.add(miFillBlue2);
		blueMenu.add(miFillBlue3);
		blueMenu.add(miFillBlue4);
		blueMenu.add(miFillBlue5);
		blueMenu.add(miFillBlue6);
		
		bluePreview.setIcon(new ImageIcon(new LineStyleRenderer((byte) 0, (byte) 0, (byte) 0).render(80, 20, (byte) 1)));
		
		blueButton.addActionListener(new PopupOpenListener(this));
	}

	/**
	 * Stellt das MenuGrün bereit.
	 */
	private void buildGreenMenu() {
		// Green levels go in the second renderer argument, matching updateGreenPreview.
		JMenuItem miEmptyGreen = new JMenuItem();
		miEmptyGreen.setIcon(new ImageIcon(new LineStyleRenderer((byte) 0, (byte) 0, (byte) 0).render(75, 20, (byte) 1)));
		
		JMenuItem miFillGreen1 = new JMenuItem();
		miFillGreen1.setIcon(new ImageIcon(new LineStyleRenderer((byte) 0, ((byte) 1), (byte) 0).render(75, 20, (byte) 1)));
		
		JMenuItem miFillGreen2 = new JMenuItem();
		miFillGreen2.setIcon(new ImageIcon(new LineStyleRenderer((byte) 0, ((byte) 2), (byte) 0).render(75, 20, (byte) 1)));
		
		JMenuItem miFillGreen3 = new JMenuItem();
		miFillGreen3.setIcon(new ImageIcon(new LineStyleRenderer((byte) 0, ((byte) 3), (byte) 0).render(75, 20, (byte) 1)));
		
		JMenuItem miFillGreen4 = new JMenuItem();
		miFillGreen4.setIcon(new ImageIcon(new LineStyleRenderer((byte) 0, ((byte) 4), (byte) 0).render(75, 20, (byte) 1)));
		
		JMenuItem miFillGreen5 = new JMenuItem();
		miFillGreen5.setIcon(new ImageIcon(new LineStyleRenderer((byte) 0, ((byte) 5), (byte) 0).render(75, 20, (byte) 1)));
		
		JMenuItem miFillGreen6 = new JMenuItem();
		miFillGreen6.setIcon(new ImageIcon(new LineStyleRenderer((byte) 0, ((byte) 6), (byte) 0).render(75, 20, (byte) 1)));
		
		miEmptyGreen.addActionListener(new ResetListener(this));
		miFillGreen1.addActionListener(new ModeSwitchListener2(this));
		miFillGreen2.addActionListener(new ResetAction(this));
		miFillGreen3.addActionListener(new ModeSelectActionListener(this));
		miFillGreen4.addActionListener(new ResetStateListener(this));
		miFillGreen5.addActionListener(new ResetActionListener7(this));
		miFillGreen6.addActionListener(new ModeListener(this));
		
		greenMenu.add(miEmptyGreen);
		greenMenu.add(miFillGreen1);
		greenMenu.add(miFillGreen2);
		greenMenu.add(miFillGreen3);
		greenMenu.add(miFillGreen4);
		greenMenu.add(miFillGreen5);
		greenMenu.add(miFillGreen6);
		
		greenPreview.setIcon(new ImageIcon(new LineStyleRenderer((byte) 0, (byte) 0, (byte) 0).render(80, 20, (byte) 1)));
		
		greenButton.addActionListener(new MenuShowListener(this));
	}

	/**
	 * Aktualisiert das RotPreview.
	 */
	private void updateRedPreview() {
		// Each single-channel preview renders only its own value, with the other two at 0, at the
		// 80 by 20 size used when the menus were built.
		redPreview.setIcon(new ImageIcon(new LineStyleRenderer(this.red, (byte) 0, (byte) 0).render(80, 20, (byte) 1)));
	}

	/**
	 * Aktualisiert das BlauPreview.
	 */
	private void updateBluePreview() {
		bluePreview.setIcon(new ImageIcon(new LineStyleRenderer((byte) 0, (byte) 0, this.blue).render(80, 20, (byte) 1)));
	}

	/**
	 * Aktualisiert das GrünPreview.
	 */
	private void updateGreenPreview() {
		greenPreview.setIcon(new ImageIcon(new LineStyleRenderer((byte) 0, this.green, (byte) 0).render(80, 20, (byte) 1)));
	}

	/**
	 * Aktualisiert das StiftPreview.
	 */
	private void updateColorPreview() {
		// The three fields are read at call time, so they must hold the new values before this is
		// called.
		colorPreview.setIcon(new ImageIcon(new LineStyleRenderer(this.red, this.green, this.blue).render(255, 130, (byte) 2)));
	}

	/**
	 * Definiert die Reaktionen auf Action.
	 */
	@Override
	public void actionPerformed(ActionEvent ae) {
		// Re-read at click time, so the current mode decides whether ok applies the choice.
		boolean defaultFlow = (mode == 0);

		// Cancel, and ok in any mode other than 0, skip the copy and only close the dialog.
		if (defaultFlow && (ae.getSource() == this.okButton)) {
			Preferences prefs = Preferences.instance;

			// The same three values go both to Preferences and to the static ColorPalettePanel
			// fields (red as lineStyle, green as lineWidth, blue as lineMode) before the change is
			// flagged.
			prefs.lineStyle = this.red;
			prefs.lineWidth = this.green;
			prefs.lineMode = this.blue;
			
			ColorPalettePanel.lineStyle = this.red;
			ColorPalettePanel.lineWidth = this.green;
			ColorPalettePanel.lineMode = this.blue;

			prefs.setModified(true);
		}

		// dispose ends the modal wait, so the constructor's setVisible call returns after this.
		this.dispose();
	}

	/*
	 * Statische Zugriffe auf die privaten Elemente des Dialogs.
	 */

	static void refreshRedPreview(ColorPickerDialog dialog) {
		// These static bridges let classes that hold a dialog reach its private updates, menus and
		// panel; each needs a dialog whose constructor has already built the components.
		dialog.updateRedPreview();
	}

	static void refreshColorPreview(ColorPickerDialog dialog) {
		dialog.updateColorPreview();
	}

	/**
	 * Returns the live menu, so a caller's changes affect the popup that is shown.
	 */
	static JPopupMenu getRedMenu(ColorPickerDialog dialog) {
		return dialog.redMenu;
	}

	static JPanel getPanel(ColorPickerDialog dialog) {
		return dialog.panel;
	}

	static void refreshBluePreview(ColorPickerDialog dialog) {
		dialog.updateBluePreview();
	}

	static JPopupMenu getBlueMenu(ColorPickerDialog dialog) {
		return dialog.blueMenu;
	}

	static void refreshGreenPreview(ColorPickerDialog dialog) {
		dialog.updateGreenPreview();
	}

	static JPopupMenu getGreenMenu(ColorPickerDialog dialog) {
		return dialog.greenMenu;
	}
}
