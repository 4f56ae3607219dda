/*
 * Builds a narrow, undecorated, always-on-top tool window and keeps its buttons in step with the
 * loaded text properties and the current selection. The constructor calls initPanels first, which
 * stacks three fixed-size panels and makes them draggable, and then initButtons, which places icon
 * buttons on the middle panel's label in a two-column grid and attaches popup menus or action
 * listeners. Each button gets its tooltip from the shared Properties, looked up by a key taken
 * from lookupStrings, and most also get a numeric id that highlightButton matches to give one
 * button a lowered bevel. The buttons list, the drag flag and the drag origin are shared state,
 * reached by helper classes through the static accessors at the end. refreshTexts re-reads the
 * properties and pushes new texts into the buttons, the menu container and the child menus.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * Lays everything out with absolute bounds and null layouts, so every size and position below is
 * in pixels and must stay consistent with the 100 x 520 frame size.
 */
public class ToolbarFrame extends JFrame {
	private static final long serialVersionUID = 1384872837194008777L;

	private JPanel topPanel;
	
	private JPanel middlePanel;

	private JPanel bottomPanel;

	private JLabel topLabel;

	private JLabel middleLabel;

	private JLabel bottomLabel;

	/**
	 * Point recorded when a drag starts; it is read and replaced through getDragOrigin and
	 * setDragOrigin.
	 */
	private Point dragOrigin;

	private JToggleButton firstToggle;

	private JToggleButton secondToggle;

	/**
	 * Drag-in-progress flag, read and written through isDragging and setDragging.
	 */
	private boolean dragging = false;
	
	/**
	 * Buttons whose tooltips refreshTexts updates and whose lowered borders highlightButton
	 * clears; the order of adds follows initButtons.
	 */
	private ArrayList<AbstractButton> buttons;

	/**
	 * Container whose JMenuItem children get their text reset by refreshTexts, keyed by each
	 * item's component name.
	 */
	private MenuContainer menuContainer;

	private IconButton undoItem;

	private IconButton redoItem;
	
	/**
	 * Popup menu exposed through getPopupMenu and setPopupMenu; it starts as an empty JPopupMenu
	 * created in the constructor.
	 */
	private JPopupMenu popupMenu;
	
	/**
	 * Text properties used for tooltips; they are loaded in initButtons and loaded again on each
	 * refreshTexts call.
	 */
	private Properties strings;

	ColorSwatchButton mainButton;

	IconButton settingsButton;

	ColorSwatchButton buttonS;

	ColorSwatchButton buttonT;

	ColorSwatchButton buttonU;

	ColorSwatchButton buttonV;

	ColorSwatchButton buttonW;

	ColorSwatchButton buttonX;

	ColorSwatchButton buttonY;

	ColorSwatchButton buttonZ;

	ColorSwatchButton buttonA;

	ColorSwatchButton buttonB;

	ColorSwatchButton buttonC;

	ColorSwatchButton buttonD;

	ColorSwatchButton buttonE;

	ColorSwatchButton buttonF;

	ColorSwatchButton buttonG;

	ColorSwatchButton buttonH;

	ColorSwatchButton buttonI;

	IconButton buttonJ;

	IconButton buttonK;

	IconButton buttonL;

	IconButton buttonM;

	JButton shortcutButton;

	IconButton buttonO;

	IconButton buttonP;

	IconButton buttonQ;

	IconButton buttonR;

	ToolbarPanel3 toolMenu;

	OptionsPopupMenu colorMenu;

	ColorSchemeX editMenu;

	ViewMenu viewMenu;

	ToolbarPanel4 fileMenu;

	ModeSwitchPanel helpMenu;
	
	/**
	 * Decoded string table indexed by fixed positions throughout the class: resource base paths,
	 * image names and property keys.
	 */
	private static final String[] lookupStrings; 
	
	static {
		// The table holds 74 entries (seven rows of ten plus four), so valid indices run from 0 to
		// 73; index 73 is the highest one read.
		final String[] encoded = {
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "" };
		// Each entry is decoded once, at class load, into a new array of the same length, so
		// positions in encoded and lookupStrings line up one to one.
		final String[] out = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++) {
			out[index] = decode(encoded[index]);
		}
		lookupStrings = out;
	}

	// XORs every character with a key that cycles every five positions
	private static String decode(String encoded) {
		// Works on a copy of the characters. Applying the same XOR twice gives back the input, so
		// one routine serves both encoding and decoding.
		char[] chars = encoded.toCharArray();
		for (int pos = 0; pos < chars.length; pos++) {
			chars[pos] = (char) (chars[pos] ^ keyAt(pos));
		}
		// intern returns the canonical String instance, so equal decoded values share one object.
		return new String(chars).intern();
	}

	/**
	 * Picks the key for a position by pos % 5, giving a five-value cycle; for example, position 7
	 * gives 7 % 5 = 2 and so the key 109, and position 10 starts the cycle again at 26.
	 */
	private static int keyAt(int pos) {
		switch (pos % 5) {
		case 0:
			return 26;
		case 1:
			return 14;
		case 2:
			return 109;
		case 3:
			return 106;
		default:
			return 78;
		}
	}

	public ToolbarFrame() {
		// Puts the window's left edge 100 pixels left of the point at 95% of ScreenBuffer.width,
		// 100 pixels from the top; with a width of 1920 that is 1824 - 100 = 1724.
		setLocation((int) (ScreenBuffer.width * 0.95) - 100, 100);
		// A height of 520 equals the three panel heights set in initPanels: 30 + 440 + 50.
		setSize(100, 520);
		setUndecorated(true);
		setAlwaysOnTop(true);
		// The list, the menu container and the popup menu must exist before initButtons runs,
		// because initButtons adds to the list straight away.
		buttons = new ArrayList<AbstractButton>();
		menuContainer = new MenuContainer();
		popupMenu = new JPopupMenu();
		// initPanels must run before initButtons, because placeButton adds buttons to middleLabel
		// and initButtons adds the window controls to bottomPanel.
		initPanels();
		initButtons();
		// The window title comes from the same properties, under key index 72; refreshTexts
		// repeats this lookup.
		setTitle(PropertyLoader.getInstance().getProperties().getProperty(
				lookupStrings[72]));
		Image image = Toolkit.getDefaultToolkit().createImage(
				getClass()
						.getResource(lookupStrings[73]));
		this.setIconImage(image);
		// mode is set before load(72) is called on the same Preferences instance, so this order is
		// kept.
		Preferences.instance.mode = 1;
		Preferences.instance.load(72);
	}

	private void initPanels() {
		topPanel = new JPanel();
		middlePanel = new JPanel();
		bottomPanel = new JPanel();
		topLabel = new JLabel();
		middleLabel = new JLabel();
		bottomLabel = new JLabel();
		// Stacks the panels vertically with no gaps: top covers y 0 to 30, middle covers 30 to
		// 470, bottom covers 470 to 520.
		topPanel.setBounds(0, 0, 100, 30);
		middlePanel.setBounds(0, 30, 100, 440);
		bottomPanel.setBounds(0, 470, 100, 50);
		// A null layout on the frame and on each panel means components appear only where their
		// bounds place them; without bounds they would be zero-sized.
		setLayout(null);
		add(topPanel);
		add(middlePanel);
		add(bottomPanel);
		topLabel.setSize(100, 30);
		middleLabel.setSize(100, 440);
		bottomLabel.setSize(100, 50);
		topPanel.setLayout(null);
		middlePanel.setLayout(null);
		bottomPanel.setLayout(null);
		// Each panel holds one label that fills it; the labels carry the background images and act
		// as parents for the toggles and toolbar buttons.
		topPanel.add(topLabel);
		middlePanel.add(middleLabel);
		bottomPanel.add(bottomLabel);
		dragOrigin = new Point();
		// All three panels get the same press and drag listeners, so the undecorated window can be
		// moved from any of them.
		makeDraggable(topPanel);
		makeDraggable(middlePanel);
		makeDraggable(bottomPanel);
		// Image resource paths are built by concatenating a base entry with a file entry, both
		// from lookupStrings.
		String resBase = lookupStrings[45];
		String maxOn = lookupStrings[71];
		String maxOff = lookupStrings[68];
		firstToggle = new JToggleButton(new ImageIcon(getClass().getResource(
				resBase + maxOn)));
		secondToggle = new JToggleButton(new ImageIcon(getClass().getResource(
				resBase + maxOff)));
		// Two 14 x 14 toggles sit near the right edge of the 100 x 30 top strip, at x 66 and x 82,
		// vertically centred at y 8.
		firstToggle.setBounds(66, 8, 14, 14);
		secondToggle.setBounds(82, 8, 14, 14);
		topPanel.setLayout(null);
		topLabel.add(firstToggle);
		topLabel.add(secondToggle);
		Image image = null;

		// A read failure only prints the stack trace; image then keeps its earlier value, and the
		// null check below decides whether an icon is set.
		try {
			// Each image is scaled to the exact size of its label, so the background fills the
			// panel: 100 x 30 here, 100 x 440 and 100 x 50 below.
			image = ImageIO.read(getClass().getResource(
					resBase + lookupStrings[67]));
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (image != null) // blank resource name: no background image
			topLabel.setIcon(new ImageIcon(image.getScaledInstance(100, 30,
				Image.SCALE_DEFAULT)));

		try {
			image = ImageIO.read(getClass().getResource(
					resBase + lookupStrings[69]));
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (image != null) // blank resource name: no background image
			middleLabel.setIcon(new ImageIcon(image.getScaledInstance(100, 440,
				Image.SCALE_DEFAULT)));

		try {
			image = ImageIO.read(getClass().getResource(
					resBase + lookupStrings[70]));
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (image != null) // blank resource name: no background image
			bottomLabel.setIcon(new ImageIcon(image.getScaledInstance(100, 50,
				Image.SCALE_DEFAULT)));

		// Both toggles get a listener built with this frame, so they can act on the window.
		firstToggle.addActionListener(new MaximizeListener(this));

		secondToggle.addActionListener(new BorderToggleAction(this));
	}

	void initButtons() {
		// Keeps the value of MainFrame3.guard as it was on entry; the last step of the method
		// stores that value plus one, not the current guard plus one.
		int istage = MainFrame3.guard;
		String resBase = lookupStrings[65];
		// Properties are fetched once and reused for every tooltip below.
		strings = PropertyLoader.getInstance().getProperties();
		// Each toolbar button is built from an icon, its tooltip text, the property key that text
		// came from, and a numeric id; where an id has a case in highlightButton, that case lowers
		// this button.
		mainButton = new ColorSwatchButton(
				new ImageIcon(
						getClass()
								.getResource(resBase + lookupStrings[9])),
				strings.getProperty(lookupStrings[42]),
				lookupStrings[42],
				72);
		settingsButton = new IconButton(
				new ImageIcon(getClass().getResource(
						resBase + lookupStrings[29])),
				strings.getProperty(lookupStrings[18]),
				lookupStrings[18],
				73);
		// Undo and redo use id -1. No case in highlightButton matches it, so these two are never
		// lowered by id.
		undoItem = new IconButton(
				new ImageIcon(getClass().getResource(resBase + lookupStrings[22])),
				strings.getProperty(lookupStrings[39]),
				lookupStrings[39], -1);
		// Undo and redo start disabled; updateUndoRedo later enables them from the undo manager's
		// state.
		undoItem.setEnabled(false);
		undoItem.addActionListener(new UndoActionListener());
		redoItem = new IconButton(new ImageIcon(getClass().getResource(resBase + lookupStrings[54])),
				strings.getProperty(lookupStrings[33]),
				lookupStrings[33],
				-1);
		redoItem.setEnabled(false);
		redoItem.addActionListener(new RedoActionListener());
		middlePanel.setLayout(null);
		// Grid slots 0 to 3 fill the first two rows of the two-column layout; see placeButton for
		// the arithmetic.
		placeButton(0, mainButton);
		placeButton(1, settingsButton);
		placeButton(2, undoItem);
		placeButton(3, redoItem);
		// styleFlatButton and styleFlatButtonAlt differ only in the mouse listener they attach, so
		// the choice here sets which border behaviour a button gets on mouse events.
		styleFlatButton(mainButton);
		styleFlatButtonAlt(settingsButton);
		styleFlatButtonAlt(undoItem);
		styleFlatButtonAlt(redoItem);
		buttons.add(mainButton);
		buttons.add(settingsButton);
		buttons.add(undoItem);
		buttons.add(redoItem);
		buttonS = new ColorSwatchButton(
				new ImageIcon(
						getClass()
								.getResource(resBase + lookupStrings[21])),
				strings.getProperty(lookupStrings[2]),
				lookupStrings[2], 76);
		// Each popup is built with PopupMenuBase.ORIENTATION_Y and attached as the button's
		// component popup menu. addMenuListener then adds a mouse listener, given a byte of 0 or
		// 1, that also receives the button.
		ColorPaletteBar comp = new ColorPaletteBar(
				PopupMenuBase.ORIENTATION_Y);
		buttonS.setComponentPopupMenu(comp);
		addMenuListener(buttonS, (byte) 0);

		buttonT = new ColorSwatchButton(
				new ImageIcon(getClass()
						.getResource(
								resBase + lookupStrings[40])),
				strings.getProperty(lookupStrings[51]),
				lookupStrings[51], 77);
		StylePanel compL = new StylePanel(PopupMenuBase.ORIENTATION_Y);
		buttonT.setComponentPopupMenu(compL);
		addMenuListener(buttonT, (byte) 1);

		buttonU = new ColorSwatchButton(
				new ImageIcon(getClass().getResource(
						resBase + lookupStrings[11])),
				strings.getProperty(lookupStrings[32]),
				lookupStrings[32], 75);

		ColorPickerPanel2 compE = new ColorPickerPanel2(
				PopupMenuBase.ORIENTATION_Y);
		buttonU.setComponentPopupMenu(compE);
		addMenuListener(buttonU, (byte) 1);

		buttonV = new ColorSwatchButton(
				new ImageIcon(getClass().getResource(
						resBase + lookupStrings[10])),
				strings.getProperty(lookupStrings[56]),
				lookupStrings[56], 78);
		buttonV.setComponentPopupMenu(new ThemePanel(PopupMenuBase.ORIENTATION_Y));
		addMenuListener(buttonV, (byte) 0);

		buttonW = new ColorSwatchButton(
				new ImageIcon(getClass().getResource(
						resBase + lookupStrings[20])),
				strings.getProperty(lookupStrings[49]),
				lookupStrings[49], 79);
		ColorPalette compM = new ColorPalette(
				PopupMenuBase.ORIENTATION_Y);
		buttonW.setComponentPopupMenu(compM);
		addMenuListener(buttonW, (byte) 1);

		buttonX = new ColorSwatchButton(
				new ImageIcon(getClass().getResource(
						resBase + lookupStrings[43])),
				strings.getProperty(lookupStrings[6]),
				lookupStrings[6], 114);
		toolMenu = new ToolbarPanel3(PopupMenuBase.ORIENTATION_Y);
		buttonX.setComponentPopupMenu(toolMenu);
		addMenuListener(buttonX, (byte) 0);

		// Grid slots 4 to 8 continue the two-column layout; slot 8 lands at x 10, y 4 * 35 + 15 =
		// 155.
		placeButton(4, buttonS);
		placeButton(5, buttonU);
		placeButton(6, buttonV);
		placeButton(7, buttonW);
		placeButton(8, buttonX);
		styleFlatButton(buttonS);
		styleFlatButton(buttonU);
		styleFlatButton(buttonV);
		styleFlatButton(buttonW);
		styleFlatButton(buttonX);
		buttons.add(buttonS);
		buttons.add(buttonU);
		buttons.add(buttonV);
		buttons.add(buttonW);
		buttons.add(buttonX);
		buttonY = new ColorSwatchButton(
				new ImageIcon(getClass().getResource(
						resBase + lookupStrings[30])),
				strings.getProperty(lookupStrings[3]),
				lookupStrings[3], 106);
		ColorPalettePanel compK = new ColorPalettePanel(
				PopupMenuBase.ORIENTATION_Y);
		buttonY.setComponentPopupMenu(compK);
		addMenuListener(buttonY, (byte) 1);

		buttonZ = new ColorSwatchButton(
				new ImageIcon(getClass().getResource(
						resBase + lookupStrings[62])),
				strings.getProperty(lookupStrings[34]),
				lookupStrings[34], 95);
		colorMenu = new OptionsPopupMenu(PopupMenuBase.ORIENTATION_Y);
		buttonZ.setComponentPopupMenu(colorMenu);
		addMenuListener(buttonZ, (byte) 0);

		buttonA = new ColorSwatchButton(
				new ImageIcon(getClass().getResource(
						resBase + lookupStrings[25])),
				strings.getProperty(lookupStrings[1]),
				lookupStrings[1], 107);
		PaintToolbar comp3 = new PaintToolbar(
				PopupMenuBase.ORIENTATION_Y);
		buttonA.setComponentPopupMenu(comp3);
		addMenuListener(buttonA, (byte) 0);

		buttonB = new ColorSwatchButton(
				new ImageIcon(getClass().getResource(
						resBase + lookupStrings[35])),
				strings.getProperty(lookupStrings[48]),
				lookupStrings[48], 108);
		ColorSettingsPanel2 comp2 = new ColorSettingsPanel2(
				PopupMenuBase.ORIENTATION_Y);
		buttonB.setComponentPopupMenu(comp2);
		addMenuListener(buttonB, (byte) 1);

		buttonC = new ColorSwatchButton(
				new ImageIcon(getClass().getResource(
						resBase + lookupStrings[44])),
				strings.getProperty(lookupStrings[14]),
				lookupStrings[14], 109);

		buttonD = new ColorSwatchButton(
				new ImageIcon(getClass().getResource(
						resBase + lookupStrings[61])),
				strings.getProperty(lookupStrings[17]),
				lookupStrings[17], 110);

		buttonE = new ColorSwatchButton(
				new ImageIcon(getClass().getResource(
						resBase + lookupStrings[46])),
				strings.getProperty(lookupStrings[4]),
				lookupStrings[4], 111);
		editMenu = new ColorSchemeX(
				PopupMenuBase.ORIENTATION_Y);
		buttonE.setComponentPopupMenu(editMenu);
		addMenuListener(buttonE, (byte) 0);

		buttonF = new ColorSwatchButton(
				new ImageIcon(getClass().getResource(
						resBase + lookupStrings[27])),
				strings.getProperty(lookupStrings[57]),
				lookupStrings[57], 112);
		// This button gets an action listener instead of a popup menu.
		buttonF.addActionListener(new NoOpListener(this));

		buttonG = new ColorSwatchButton(
				new ImageIcon(getClass().getResource(
						resBase + lookupStrings[64])),
				strings.getProperty(lookupStrings[28]),
				lookupStrings[28], 113);
		GradientMenu compF = new GradientMenu(
				PopupMenuBase.ORIENTATION_Y);
		buttonG.setComponentPopupMenu(compF);
		addMenuListener(buttonG, (byte) 0);

		buttonH = new ColorSwatchButton(
				new ImageIcon(getClass()
						.getResource(
								resBase + lookupStrings[26])),
				strings.getProperty(lookupStrings[16]),
				lookupStrings[16], 134);
		viewMenu = new ViewMenu(PopupMenuBase.ORIENTATION_Y);
		buttonH.setComponentPopupMenu(viewMenu);
		addMenuListener(buttonH, (byte) 1);

		// Grid slots 9 to 17; slot 17 lands at x 60, y 8 * 35 + 15 = 295.
		placeButton(9, buttonY);
		placeButton(10, buttonZ);
		placeButton(11, buttonB);
		placeButton(12, buttonC);
		placeButton(13, buttonD);
		placeButton(14, buttonE);
		placeButton(15, buttonF);
		placeButton(16, buttonG);
		placeButton(17, buttonH);
		styleFlatButton(buttonY);
		styleFlatButton(buttonZ);
		styleFlatButton(buttonB);
		styleFlatButton(buttonC);
		styleFlatButton(buttonD);
		styleFlatButton(buttonE);
		styleFlatButton(buttonF);
		styleFlatButton(buttonG);
		styleFlatButton(buttonH);
		buttons.add(buttonY);
		buttons.add(buttonZ);
		buttons.add(buttonB);
		buttons.add(buttonC);
		buttons.add(buttonD);
		buttons.add(buttonE);
		buttons.add(buttonF);
		buttons.add(buttonG);
		buttons.add(buttonH);

		// Buttons from here on load their icons from a second resource base.
		String resBase2 = lookupStrings[37];
		buttonI = new ColorSwatchButton(
				new ImageIcon(getClass()
						.getResource(
								resBase2 + lookupStrings[53])),
				strings.getProperty(lookupStrings[13]),
				lookupStrings[13], 125);

		buttonJ = new IconButton(
				new ImageIcon(getClass().getResource(
						resBase2 + lookupStrings[15])),
				strings.getProperty(lookupStrings[50]),
				lookupStrings[50], 126);
		buttonJ.addActionListener(new OpenNewWindowListener(this));
		buttonL = new IconButton(new ImageIcon(getClass().getResource(
				resBase2 + lookupStrings[36])),
				strings.getProperty(lookupStrings[12]),
				lookupStrings[12],
				128); 
		buttonL.addActionListener(new ResetListener7(this));

		buttonK = new IconButton(
				new ImageIcon(getClass().getResource(
						resBase2 + lookupStrings[23])),
				strings.getProperty(lookupStrings[66]),
				lookupStrings[66],
				131);
		buttonK.addActionListener(new OpenPanelListener(this));

		buttonM = new IconButton(
				new ImageIcon(getClass().getResource(
						resBase2 + lookupStrings[59])),
				strings.getProperty(lookupStrings[47]),
				lookupStrings[47], 132);
		buttonM.addActionListener(new NewWindowListener3(this));

		// A plain JButton is used here; its component name is set to the property key so that, if
		// it were in the buttons list, refreshTexts could find its tooltip by name.
		shortcutButton = new JButton();
		shortcutButton.setName(lookupStrings[63]);
		shortcutButton.setIcon(new ImageIcon(getClass().getResource(
				resBase2 + lookupStrings[19])));
		shortcutButton.setToolTipText(strings
				.getProperty(lookupStrings[63]));

		// Preferred, maximum and minimum sizes are all pinned to 30 x 30, matching the size
		// placeButton gives the other buttons.
		shortcutButton.setPreferredSize(new Dimension(30, 30));
		shortcutButton.setMaximumSize(new Dimension(30, 30));
		shortcutButton.setMinimumSize(new Dimension(30, 30));
		// The full-screen frame is created once, when the toolbar is built, and handed to the
		// listener, which holds it from then on.
		FullScreenFrame 
		fullScreenFrame = 
				new FullScreenFrame();
		shortcutButton.addActionListener(new ConfigListener(this,
				fullScreenFrame));

		buttonO = new IconButton(
				new ImageIcon(getClass().getResource(
						resBase2 + lookupStrings[0])),
				strings.getProperty(lookupStrings[55]),
				lookupStrings[55], 143);
		fileMenu = new ToolbarPanel4(
				PopupMenuBase.ORIENTATION_Y);
		buttonO.setComponentPopupMenu(fileMenu);
		addMenuListener(buttonO, (byte) 0);

		buttonP = new IconButton(
				new ImageIcon(getClass().getResource(
						resBase2 + lookupStrings[60])),
				strings.getProperty(lookupStrings[41]),
				lookupStrings[41], 151);

		buttonQ = new IconButton(
				new ImageIcon(getClass().getResource(
						resBase2 + lookupStrings[5])),
				strings.getProperty(lookupStrings[58]),
				lookupStrings[58], 167);
		helpMenu = new ModeSwitchPanel(PopupMenuBase.ORIENTATION_Y);
		buttonQ.setComponentPopupMenu(helpMenu);
		addMenuListener(buttonQ, (byte) 1);

		buttonR = new IconButton(
				new ImageIcon(getClass().getResource(
						resBase2 + lookupStrings[24])),
				strings.getProperty(lookupStrings[52]),
				lookupStrings[52], 174);
		buttonR.addActionListener(new NoOpActionListener(this));

		// Slots 18 to 23 fill the last three rows; slot 23 lands at x 60, y 11 * 35 + 15 = 400,
		// and its bottom edge at 430 stays inside the 440-pixel middle label.
		placeButton(18, buttonJ);
		placeButton(19, buttonL);
		placeButton(20, buttonK);
		placeButton(21, buttonM);
		placeButton(22, buttonO);
		placeButton(23, buttonQ);
		styleFlatButtonAlt(buttonJ);
		styleFlatButtonAlt(buttonL);
		styleFlatButtonAlt(buttonK);
		styleFlatButtonAlt(buttonM);
		styleFlatButton(buttonO);
		styleFlatButton(buttonQ);

		buttons.add(buttonY);
		buttons.add(buttonJ);
		buttons.add(buttonL);
		buttons.add(buttonK);
		buttons.add(buttonM);
		buttons.add(buttonO);
		buttons.add(buttonQ);
		// Window controls are placed directly on bottomPanel at fixed bounds, at x 10 and x 60, y
		// 10, inside its 100 x 50 area, instead of going through placeButton.
		JButton minimizeButton = new JButton();
		JButton closeButton = new JButton();

		minimizeButton.setName(lookupStrings[8]);
		closeButton.setName(lookupStrings[7]);
		String resBase3 = lookupStrings[45];
		minimizeButton.setIcon(new ImageIcon(getClass().getResource(
				resBase3 + lookupStrings[31])));
		minimizeButton.setBounds(10, 10, 30, 30);
		closeButton.setIcon(new ImageIcon(getClass().getResource(
				resBase3 + lookupStrings[38])));
		closeButton.setBounds(60, 10, 30, 30);

		minimizeButton.setBorder(null);
		minimizeButton.setContentAreaFilled(false);
		closeButton.setBorder(null);
		closeButton.setContentAreaFilled(false);
		bottomPanel.add(minimizeButton);
		bottomPanel.add(closeButton);

		minimizeButton.addActionListener(new MaximizeToggleListener(this,
				minimizeButton));
		// The close button reacts through a mouse listener rather than an action listener, so it
		// responds to mouse events and not to keyboard activation.
		closeButton.addMouseListener(new PopupMouseAdapter4(this,
				closeButton));

		// This must come after styleFlatButton(mainButton), which set its border to null; the
		// toolbar therefore opens with mainButton shown as selected.
		mainButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		// The guard is bumped only when PopupMenuBase.popupCount is non-zero; otherwise
		// MainFrame3.guard is left as it was.
		if (PopupMenuBase.popupCount != 0)
			MainFrame3.guard = ++istage;
	}

	/**
	 * Adds one press listener and one motion listener per panel, each built with this frame, so
	 * all three panels share the same drag state.
	 */
	void makeDraggable(JPanel panel) {
		panel.addMouseListener(new MousePressAdapter(this));

		panel.addMouseMotionListener(new DragListener2(this));
	}

	/**
	 * Maps a slot index to a two-column grid: the column is index % 2, giving x 10 or 60, and the
	 * row is index / 2, giving y = row * 35 + 15. For example, slot 5 gives x 60 and y 2 * 35 + 15
	 * = 85.
	 */
	void placeButton(int button, AbstractButton btn) {
		btn.setBounds((button % 2 * 50) + 10, ((button / 2) * 35) + 15, 30, 30);
		middleLabel.add(btn);
	}

	/**
	 * Removes the border and the content fill so only the icon shows, then attaches a listener
	 * built with the frame and the button.
	 */
	void styleFlatButton(AbstractButton btn) {
		btn.setBorder(null);
		btn.setContentAreaFilled(false);
		btn.addMouseListener(new ButtonBorderMouseListener(this, btn));
	}

	/**
	 * Ids match the numbers passed to the button constructors in initButtons.
	 */
	public void highlightButton(int idx) {
		// Clear every lowered border, then lower the button that matches the given id
		Iterator<AbstractButton> localIterator = buttons.iterator();
		while (localIterator.hasNext()) {
			AbstractButton btn = localIterator.next();
			// Buttons with no border are skipped, which leaves flat buttons untouched.
			Border bo = btn.getBorder();
			if (bo == null)
				continue;
			// Any border found here must be a BevelBorder, or the cast throws. BevelBorder.RAISED
			// is 0, so raised bevels are kept and lowered ones are removed.
			if (((BevelBorder) bo).getBevelType() != 0) {
				btn.setBorder(null);
			}
		}
		// At most one button is lowered per call, because each case returns right after setting
		// its border.
		switch (idx) {
		case 72:
			mainButton.setBorder(BorderFactory.createBevelBorder(
					BevelBorder.LOWERED));
			return;
		case 75:
			buttonU.setBorder(BorderFactory.createBevelBorder(
					BevelBorder.LOWERED));
			return;
		case 76:
			buttonS.setBorder(BorderFactory.createBevelBorder(
					BevelBorder.LOWERED));
			return;
		case 77:
			buttonT.setBorder(BorderFactory.createBevelBorder(
					BevelBorder.LOWERED));
			return;
		case 78:
			buttonV.setBorder(BorderFactory.createBevelBorder(
					BevelBorder.LOWERED));
			return;
		case 79:
			buttonW.setBorder(BorderFactory.createBevelBorder(
					BevelBorder.LOWERED));
			return;
		case 95:
			buttonZ.setBorder(BorderFactory.createBevelBorder(
					BevelBorder.LOWERED));
			return;
		case 106:
			buttonY.setBorder(BorderFactory.createBevelBorder(
					BevelBorder.LOWERED));
			return;
		case 107:
			buttonA.setBorder(BorderFactory.createBevelBorder(
					BevelBorder.LOWERED));
			return;
		case 108:
			buttonB.setBorder(BorderFactory.createBevelBorder(
					BevelBorder.LOWERED));
			return;
		case 109:
			buttonC.setBorder(BorderFactory.createBevelBorder(
					BevelBorder.LOWERED));
			return;
		case 110:
			buttonD.setBorder(BorderFactory.createBevelBorder(
					BevelBorder.LOWERED));
			return;
		case 111:
			buttonE.setBorder(BorderFactory.createBevelBorder(
					BevelBorder.LOWERED));
			return;
		case 112:
			buttonF.setBorder(BorderFactory.createBevelBorder(
					BevelBorder.LOWERED));
			return;
		case 113:
			buttonG.setBorder(BorderFactory.createBevelBorder(
					BevelBorder.LOWERED));
			return;
		case 114:
			buttonX.setBorder(BorderFactory.createBevelBorder(
					BevelBorder.LOWERED));
			return;
		case 125:
			buttonI.setBorder(BorderFactory.createBevelBorder(
					BevelBorder.LOWERED));
			return;
		case 134:
			buttonH.setBorder(BorderFactory.createBevelBorder(
					BevelBorder.LOWERED));
			return;
		case 143:
			buttonO.setBorder(BorderFactory.createBevelBorder(
					BevelBorder.LOWERED));
			return;
		case 151:
			buttonP.setBorder(BorderFactory.createBevelBorder(
					BevelBorder.LOWERED));
			return;
		case 167:
			buttonQ.setBorder(BorderFactory.createBevelBorder(
					BevelBorder.LOWERED));
			return;
		case 174:
			buttonR.setBorder(BorderFactory.createBevelBorder(
					BevelBorder.LOWERED));
			return;
		// Ids with no case, such as the -1 given to undo and redo, leave every listed button
		// without a lowered bevel.
		default:
			return;
		}
	}

	/**
	 * Same flat styling as styleFlatButton, but it attaches a different mouse listener.
	 */
	private void styleFlatButtonAlt(AbstractButton btn) {
		btn.setBorder(null);
		btn.setContentAreaFilled(false);
		btn.addMouseListener(new ButtonBorderHoverListener(this,
				btn));
	}

	/**
	 * Reads both flags from the undo manager of TileCell.mainView's scene at call time, so it must
	 * be called again after any change to the undo history for the buttons to stay current.
	 */
	public void updateUndoRedo() {
		undoItem.setEnabled(TileCell.mainView.getScene().getUndoManager().canUndo());
		redoItem.setEnabled(TileCell.mainView.getScene().getUndoManager().canRedo());
	}

	public JPopupMenu getPopupMenu() {
		return popupMenu;
	}

	public void setPopupMenu(JPopupMenu popupMenu) {
		this.popupMenu = popupMenu;
	}

	/**
	 * The byte is passed unchanged to the listener together with the frame and the button;
	 * initButtons passes only 0 or 1.
	 */
	private void addMenuListener(AbstractButton btn, byte alignment) {
		btn.addMouseListener(new PopupMenuReleaseListener(this,
				btn, alignment));
	}

	/**
	 * Re-reads the properties, so new text values show up without rebuilding the window.
	 */
	public void refreshTexts() {
		strings = PropertyLoader.getInstance().getProperties();
		Iterator<AbstractButton> localIterator = buttons.iterator();
		while (localIterator.hasNext()) {
			AbstractButton btn = localIterator.next();
			// The tooltip key is the button's component name; if a key has no property,
			// getProperty returns null and the tooltip is turned off.
			btn.setToolTipText(strings.getProperty(btn.getName()));
		}
		// Only JMenuItem children are updated, each using its own component name as the key; other
		// components in the container are skipped.
		for (int counter1 = 0; counter1 < menuContainer.getComponentCount(); counter1++) {
			Component component = menuContainer.getComponent(counter1);
			if (component instanceof JMenuItem) {
				JMenuItem jmi = (JMenuItem) menuContainer
						.getComponent(counter1);
				jmi.setText(strings.getProperty(jmi.getName()));
			}
		}
		// These calls rely on initButtons having set all six menu fields, so refreshTexts must not
		// run before it.
		toolMenu.updateTooltips();
		colorMenu.refreshPanels();
		editMenu.refreshLabels();
		viewMenu.refreshLabels();
		fileMenu.refreshTooltips();
		helpMenu.refreshToolTips();
		setTitle(PropertyLoader.getInstance().getProperties()
				.getProperty(lookupStrings[72]));
	}

	/**
	 * The static accessors from here on take the frame as an argument, giving other classes access
	 * to its private drag state, toggle, menu container, button list and top panel.
	 */
	static boolean isDragging(ToolbarFrame tframe) {
		return tframe.dragging;
	}

	/**
	 * Writes the flag that isDragging returns.
	 */
	static void setDragging(ToolbarFrame tframe, boolean dragging) {
		tframe.dragging = dragging;
	}

	static JToggleButton getSecondToggle(ToolbarFrame tframe) {
		return tframe.secondToggle;
	}

	static MenuContainer getMenuContainer(ToolbarFrame tframe) {
		return tframe.menuContainer;
	}

	/**
	 * Replaces the stored Point rather than changing it in place, so a Point obtained earlier from
	 * getDragOrigin keeps its old value.
	 */
	static void setDragOrigin(ToolbarFrame tframe, Point dragOrigin) {
		tframe.dragOrigin = dragOrigin;
	}

	static Point getDragOrigin(ToolbarFrame tframe) {
		return tframe.dragOrigin;
	}

	/**
	 * Returns the live list rather than a copy, so changes made by a caller affect highlightButton
	 * and refreshTexts.
	 */
	static ArrayList<AbstractButton> getButtons(ToolbarFrame tframe) {
		return tframe.buttons;
	}

	static JPanel getTopPanel(ToolbarFrame tframe) {
		return tframe.topPanel;
	}

}
