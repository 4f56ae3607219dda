/*
 * Builds a popup with a color picker, a depth palette and a speed selector, and keeps the chosen
 * settings in static fields shared by every instance and by loadSettings. initComponents creates
 * and lays out the selectors, loads preferences entry 108 and seeds the slot indexes. show
 * refreshes each selector. loadSettings later reloads that entry into whichever slots colorChoice,
 * primaryMode and mode point at.
 */
import java.awt.Color;
import java.awt.Component;

import javax.swing.JSeparator;

public class ColorSettingsPanel2 extends PopupMenuBase {
	private static final long serialVersionUID = -1424455024657598688L;
	/** color selector */
	private ColorPickerPanel colorSelector;
	/** depth selector */
	private ToolPalette2 depthSelector;
	/** speed selector */
	private SelectorPanel speedSelector;
	/**
	 * Six mutable palette slots. colorChoice 1 to 6 picks one of them in this order, and both
	 * applyColor and loadSettings may replace a slot's Color.
	 */
	public static java.awt.Color blackColor = new java.awt.Color(0, 0, 0);
	public static java.awt.Color redColor = new java.awt.Color(255, 51, 51);
	public static java.awt.Color blueColor = new java.awt.Color(0, 51, 255);
	public static java.awt.Color greenColor = new java.awt.Color(0, 153, 0);
	public static java.awt.Color yellowColor = java.awt.Color.YELLOW;
	public static java.awt.Color whiteColor = java.awt.Color.WHITE;
	/**
	 * Zero matches no case in loadSettings, so no color slot is written until applyColor runs; the
	 * same holds for primaryMode and mode.
	 */
	public static byte colorChoice = 0;
	public static byte primaryValue = 2;
	public static byte secondaryValue = 4;
	public static byte tertiaryValue = 6;
	public static byte primaryMode = 0;
	public static byte primaryStep = 0;
	public static byte minValue = 50;
	public static byte maxValue = 80;
	public static byte mode = 0;
	
	/**
	 * creates a new panel of the specified type
	 */
	public ColorSettingsPanel2(byte panelID) {
		super(panelID);
	}
	
	/** refreshes panel contents */
	@Override
	public void show(Component invoker, int x, int y) {
		// Relies on initComponents having created the three selectors. Each one is refreshed after
		// the superclass shows the popup.
		super.show(invoker, x, y);
		colorSelector.restoreColors();
		depthSelector.loadState();
		speedSelector.refreshIcons();
	}
	
	/** creates dialog members */
	@Override
	public void initComponents() {
		addMouseListener(new HoverCursorListener(this));
		
		colorSelector = new ColorPickerPanel(this);
		addItem(colorSelector);
		depthSelector = new ToolPalette2(this);
		addItem(depthSelector);
		speedSelector = new SelectorPanel(this);
		addItem(speedSelector);
		
		add(colorSelector);
		add(new JSeparator(JSeparator.VERTICAL));
		add(depthSelector);
		add(new JSeparator(JSeparator.VERTICAL));
		add(speedSelector);
		Preferences session=Preferences.instance;
		final int defaultID=108;
		session.load(defaultID);
		// Init seeds slot 1 of each group from the loaded entry and points primaryMode and mode at
		// it, so loadSettings later updates those same slots.
		applyColor(session.color);
		primaryValue=session.size;
		primaryMode = 1;
		// With an integer level, 57 / 10 * 10 gives 50, so the level is cut down to a multiple of
		// ten before the byte cast.
		primaryStep=(byte)(session.level / 10 * 10);
		mode = 1;
	}
	
	/**
	 * Compares only red, green and blue, so alpha is ignored. Slots are tested from black to white
	 * and the first match wins; for example, (255, 51, 51) sets colorChoice to 2.
	 */
	private void applyColor(java.awt.Color color1){
			if (blackColor.getRed() == color1.getRed()
					&& blackColor.getGreen() == color1.getGreen()
					&& blackColor.getBlue() == color1.getBlue())
				colorChoice = 0x01;
			else if (redColor.getRed() == color1.getRed()
					&& redColor.getGreen() ==color1.getGreen()
					&& redColor.getBlue() ==color1.getBlue())
				colorChoice = 0x02;
			else if (blueColor.getRed() ==color1.getRed()
					&& blueColor.getGreen() ==color1.getGreen()
					&& blueColor.getBlue() ==color1.getBlue())
				colorChoice = 0x03;
			else if (greenColor.getRed() ==color1.getRed()
					&& greenColor.getGreen() ==color1.getGreen()
					&& greenColor.getBlue() ==color1.getBlue())
				colorChoice = 0x04;
			else if (yellowColor.getRed() ==color1.getRed()
					&& yellowColor.getGreen() ==color1.getGreen()
					&& yellowColor.getBlue() ==color1.getBlue())
				colorChoice = 0x05;
			else if (whiteColor.getRed() ==color1.getRed()
					&& whiteColor.getGreen() ==color1.getGreen()
					&& whiteColor.getBlue() ==color1.getBlue())
				colorChoice = 0x06;
			else {
				// An unmatched color overwrites the black slot and selects it, so later
				// comparisons test against this color instead of pure black.
				blackColor = color1;
				colorChoice = 0x01;
			}
	}
	public static void loadSettings(){
		
		Preferences session=Preferences.instance;
		final int defaultID=108;
		session.load(defaultID);
		switch (colorChoice) {
		  case 0x01:
			  blackColor=session.color;
			  break;
		  case 0x02:
	          redColor=session.color;
	          break;
		  case 0x03:
			  blueColor=session.color;
	          break;
		  case 0x04:
			  greenColor=session.color;
	          break;
		  case 0x05:
			  yellowColor=session.color;
	          break;
		  case 0x06:
			  whiteColor=session.color;
	          break;
		}
		switch (primaryMode) {
		 case 0x01:
			 primaryValue=session.size;
			 break;
		 case 0x02:
			 secondaryValue=session.size;
			 break;
		 case 0x03:
			 tertiaryValue=session.size;
			 break;}
		switch (mode) {
		 case 0x01:
		    primaryStep =(byte)(session.level / 10 * 10);
		    break;
		 case 0x02:
			minValue =(byte)(session.level / 10 * 10);
			break;
		 case 0x03:
			maxValue =(byte)(session.level / 10 * 10);
			break;
		 }
	}
}
