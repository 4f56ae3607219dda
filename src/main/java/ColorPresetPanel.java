/*
 * Builds a popup of four controls separated by orientation-dependent separators, and keeps a set
 * of static Border2 presets plus three mode bytes shared by every instance. initComponents creates
 * the controls, fills in any preset that is still null, and records currentPreset in the mode that
 * matches its type. show then refreshes each control, clears the selections of the second to
 * fourth, and reselects the control that matches currentPreset's type. Because show dereferences
 * the controls and currentPreset, initComponents must have run first; while DebugFlags2.enabled is
 * set, neither the presets nor the mode selection are touched.
 */
import java.awt.Color;
import java.awt.Component;

import javax.swing.JSeparator;

public class ColorPresetPanel extends PopupMenuBase
{

private static final long serialVersionUID = -2392293932407132118L;

/**
 * Created only in initComponents; show, refreshControls and applyModes dereference all four, so
 * none of them may run before it.
 */
private ColorChooserPanel firstControl;
private SettingsPanel2 secondControl;
private SelectionPanel2 thirdControl;
private ColorSliderFour fourthControl;

/**
 * Static, so shared by every panel; initComponents overwrites it with currentPreset's color when
 * that preset has type 1.
 */
public static Color blackColor = Color.black;
public static Color redColor = Color.RED;
public static Color blueColor = Color.BLUE;
public static Color greenColor = Color.GREEN;
public static Color yellowColor = Color.YELLOW;

/**
 * Passed to firstControl.selectButton for preset types 0 and 1; initComponents sets it to 1 when
 * currentPreset has type 1, otherwise it keeps its last value.
 */
public static byte firstMode = 0;

/**
 * Filled once per run: initComponents configures a preset only while it is still null, so a later
 * panel reuses the objects built by the first one.
 */
public static Border2 linearPresetA;
public static Border2 linearPresetB;
public static Border2 linearPresetC;
public static Border2 linearPresetD;
public static Border2 triPresetA;
public static Border2 triPresetB;

/**
 * Passed to secondControl.selectPreset for type 4; set to 1 when initComponents sees a type-4
 * currentPreset, which also replaces linearPresetA with a copy of that preset.
 */
public static byte secondMode = 0;

public static Border2 radialPresetA;
public static Border2 radialPresetB;
public static Border2 radialPresetC;
public static Border2 radialPresetD;
public static Border2 radialPresetE;
public static Border2 radialPresetF;

/**
 * Passed to thirdControl.setSelection for type 2; set to 1 together with replacing radialPresetA
 * by a copy of a type-2 currentPreset.
 */
public static byte thirdMode = 0;

public static String label;

/**
 * Its getType() picks the branch in both applyModes and initComponents; if it is null when
 * initComponents runs without debug, it becomes a type-1 preset colored black.
 */
public static Border2 currentPreset;

public ColorPresetPanel(byte type)
{
	super(type);
}



/**
 * Order matters: selections are cleared only after the refresh calls and reapplied last by
 * applyModes, so the control matching currentPreset's type is selected last.
 */
@Override
public void show(Component component, int x, int y)
{
	super.show(component, x, y);
	
	firstControl.restoreColors();
	fourthControl.refresh();
	thirdControl.refreshButtons();
	secondControl.updatePreviews();
	
	refreshControls();
	applyModes();
}



/**
 * Clears the selection of the second, third and fourth controls; firstControl is only queried and
 * keeps its state.
 */
public void refreshControls() 
{
	firstControl.getSelectedIndex();
	
	fourthControl.clearSelection();
	thirdControl.clearSelection();
	secondControl.clearSelection();
}

/**
 * Selects one control from currentPreset's type: 0 or 1 picks firstControl with firstMode, 2
 * thirdControl with thirdMode, 3 fourthControl, 4 secondControl with secondMode, and any other
 * type selects nothing. While the flag stays false, each case returns instead of falling through.
 */
public void applyModes() {
	if(!DebugFlags2.enabled) {
	switch(currentPreset.getType()) {
	case 0:
		firstControl.selectButton(firstMode);
		if(!DebugFlags2.enabled) return;
	case 1:
		firstControl.selectButton(firstMode);
		if(!DebugFlags2.enabled) return;
	case 2:
		thirdControl.setSelection(thirdMode);
		if(!DebugFlags2.enabled) return;
	case 3:
		fourthControl.applySelection();
		if(!DebugFlags2.enabled) return;
	case 4:
		secondControl.selectPreset(secondMode);
		if(!DebugFlags2.enabled) return; 
	}
	}
}

@Override
public void initComponents() {
	boolean debug = DebugFlags2.enabled;
	kind = 50;
	
	// Each control is registered with addItem and also added as a child; building them in this
	// order fixes the order in which they are added to the popup.
	firstControl = new ColorChooserPanel(this);
	addItem(firstControl);
	
	add(firstControl);
	
    // Separators go only between controls: vertical for ORIENTATION_X, horizontal for
    // ORIENTATION_Y, and none for any other orientation or in debug mode.
    if(!debug) {
    	if(orientation == PopupMenuBase.ORIENTATION_X)
    		add(new JSeparator(javax.swing.SwingConstants.VERTICAL));
    	else if(orientation == PopupMenuBase.ORIENTATION_Y)
    		add(new JSeparator(javax.swing.SwingConstants.HORIZONTAL));
    }
    
	secondControl = new SettingsPanel2(this);
	addItem(secondControl);
	
	add(secondControl);
	
    if(!debug) {
    	if(orientation == PopupMenuBase.ORIENTATION_X)
    		add(new JSeparator(javax.swing.SwingConstants.VERTICAL));
    	else if(orientation == PopupMenuBase.ORIENTATION_Y)
    		add(new JSeparator(javax.swing.SwingConstants.HORIZONTAL));
    }
						
	thirdControl = new SelectionPanel2(this);
	addItem(thirdControl);
	add(thirdControl);
	
    if(!debug) {
    	if(orientation == PopupMenuBase.ORIENTATION_X)
    		add(new JSeparator(javax.swing.SwingConstants.VERTICAL));
    	else if(orientation == PopupMenuBase.ORIENTATION_Y)
    		add(new JSeparator(javax.swing.SwingConstants.HORIZONTAL));
    }
						
	fourthControl = new ColorSliderFour(this);
	addItem(fourthControl);
	add(fourthControl);

	if(!debug) if(currentPreset == null) {
		currentPreset = new Border2();
		currentPreset.configure((byte) 1, Color.black, (byte) 0, null, null, null, (byte) 0, null, null, 0);
	}
	// The four linear presets differ only in the seventh argument, 1 to 4; each runs black to
	// white at fractions 0 and 1, with the fraction count passed last.
	if(!debug) if(linearPresetA == null) {
		linearPresetA = new Border2();
		float[] fractions = {0.0f, 1.0f};
	    linearPresetA.configure((byte) 4, 
	    									null, 
	    									(byte) 0, 
	    									null, 
	    									null,
	    									null,
	    									(byte) 1,
	    									new Color[] {Color.black, Color.white},
	    									fractions,
	    									fractions.length
	    									);
	}
	if(!debug) if(linearPresetB == null) {
		linearPresetB = new Border2();
		float[] fractions = {0.0f, 1.0f};
	    linearPresetB.configure((byte) 4, 
	    									null, 
	    									(byte) 0, 
	    									null, 
	    									null,
	    									null,
	    									(byte) 2,
	    									new Color[] {Color.black, Color.white},
	    									fractions,
	    									fractions.length
	    									);
	}
	if(!debug) if(linearPresetC == null) {
		linearPresetC = new Border2();
		float[] fractions = {0.0f, 1.0f};
	    linearPresetC.configure((byte) 4, 
	    									null, 
	    									(byte) 0, 
	    									null, 
	    									null,
	    									null,
	    									(byte) 3,
	    									new Color[] {Color.black, Color.white},
	    									fractions,
	    									fractions.length
	    									);
	}
	if(!debug) if(linearPresetD == null) {
		linearPresetD = new Border2();
		float[] fractions = {0.0f, 1.0f};
	    linearPresetD.configure((byte) 4, 
	    									null, 
	    									(byte) 0, 
	    									null, 
	    									null,
	    									null,
	    									(byte) 4,
	    									new Color[] {Color.black, Color.white},
	    									fractions,
	    									fractions.length
	    									);
	}
	// Three-stop presets use fractions 0, 0.5 and 1; triPresetA runs black, red, yellow with
	// seventh argument 4, and triPresetB runs red, yellow, red with 1.
	if(!debug) if(triPresetA == null) {
		triPresetA = new Border2();
		float[] fractions = {0.0f, 0.5f, 1.0f};
	    triPresetA.configure((byte) 4, 
	    									null, 
	    									(byte) 0, 
	    									null, 
	    									null,
	    									null,
	    									(byte) 4,
	    									new Color[] {Color.black, Color.red, Color.yellow},
	    									fractions,
	    									fractions.length
	    									);
	}
	if(!debug) if(triPresetB == null) {
		triPresetB = new Border2();
		float[] fractions = {0.0f, 0.5f, 1.0f};
	    triPresetB.configure((byte) 4, 
	    									null, 
	    									(byte) 0, 
	    									null, 
	    									null,
	    									null,
	    									(byte) 1,
	    									new Color[] {Color.red, Color.yellow, Color.red},
	    									fractions,
	    									fractions.length
	    									);
	}
	// The six radial presets share black and white colors and the same configureBrush call,
	// differing only in the third argument, 1 to 6.
	if(!debug) if(radialPresetA == null) {
		radialPresetA = new Border2();
	    radialPresetA.configure((byte) 2, 
	    									null, 
	    									(byte) 1, 
	    									Color.black, 
	    									Color.white,
	    									null,
	    									(byte) 0,
	    									null,
	    									null,
	    									0
	    									);
	    radialPresetA.configureBrush(1.0f, 100, 50, (byte) 1);
	}
	if(!debug) if(radialPresetB == null) {
		radialPresetB = new Border2();
	    radialPresetB.configure((byte) 2, 
	    									null, 
	    									(byte) 2, 
	    									Color.black, 
	    									Color.white,
	    									null,
	    									(byte) 0,
	    									null,
	    									null,
	    									0
	    									);
	    radialPresetB.configureBrush(1.0f, 100, 50, (byte) 1);
	}
	if(!debug) if(radialPresetC == null) {
		radialPresetC = new Border2();
	    radialPresetC.configure((byte) 2, 
	    									null, 
	    									(byte) 3, 
	    									Color.black, 
	    									Color.white,
	    									null,
	    									(byte) 0,
	    									null,
	    									null,
	    									0
	    									);
	    radialPresetC.configureBrush(1.0f, 100, 50, (byte) 1);
	}
	if(!debug) if(radialPresetD == null) {
		radialPresetD = new Border2();
	    radialPresetD.configure((byte) 2, 
	    									null, 
	    									(byte) 4, 
	    									Color.black, 
	    									Color.white,
	    									null,
	    									(byte) 0,
	    									null,
	    									null,
	    									0
	    									);
	    radialPresetD.configureBrush(1.0f, 100, 50, (byte) 1);
	}
	if(!debug) if(radialPresetE == null) {
		radialPresetE = new Border2();
	    radialPresetE.configure((byte) 2, 
	    									null, 
	    									(byte) 5, 
	    									Color.black, 
	    									Color.white,
	    									null,
	    									(byte) 0,
	    									null,
	    									null,
	    									0
	    									);
	    radialPresetE.configureBrush(1.0f, 100, 50, (byte) 1);
	}
	if(!debug) if(radialPresetF == null) {
		radialPresetF = new Border2();
	    radialPresetF.configure((byte) 2, 
	    									null, 
	    									(byte) 6, 
	    									Color.black, 
	    									Color.white,
	    									null,
	    									(byte) 0,
	    									null,
	    									null,
	    									0
	    									);
	    radialPresetF.configureBrush(1.0f, 100, 50, (byte) 1);
	}
	// Records the current preset for the next applyModes: type 1 sets firstMode and blackColor,
	// type 2 sets thirdMode and copies it into radialPresetA, and type 4 sets secondMode and
	// copies it into linearPresetA; type 3 and other types change nothing. This runs after the
	// lazy setup, so it overwrites those presets even if an earlier panel created them.
	if(!debug)
	switch(currentPreset.getType()) {
	case 1:
		firstMode = 1;
		blackColor = currentPreset.getColor();
		if(!debug) return;
	case 2:
		thirdMode = 1;
		radialPresetA = (Border2) currentPreset.copy();
		if(!debug) return;
	case 3:
		if(!debug) return;
	case 4:
		secondMode = 1;
		linearPresetA = (Border2) currentPreset.copy();
		if(!debug) return; 
	}
}



}
