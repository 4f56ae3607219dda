/*
 * Builds three non-floating Swing toolbars (edit, view and file) for a WorkspacePanel and keeps
 * every button in a field so later calls can change it. Each icon is loaded as a class-path
 * resource whose path joins a per-toolbar prefix and a per-button suffix from the static strings
 * table, and tooltip text comes from a Properties lookup keyed by table entries. One ButtonGroup,
 * made in the constructor, collects the selectable buttons of all three toolbars, so selecting one
 * member clears any other; highlightButton marks a member by its numeric id. The create methods
 * must run before refreshEnabled, highlightButton or refreshAll, which read the buttons and popup
 * menus those methods assign.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToolBar;
import javax.swing.border.BevelBorder;

public class ToolPanel {

	private static final long serialVersionUID = 6343592269745623252L;

	/**
	 * Returns null until createViewToolBar has assigned firstButton.
	 */
	public ColorSwatchButton getFirstButton() {
		return firstButton;
	}

	/**
	 * Read per instance from the PropertyLoader singleton when the panel is built; refreshAll
	 * replaces it, so later lookups use whatever set was loaded last.
	 */
	private Properties properties = PropertyLoader.getInstance().getProperties();
	
	/**
	 * Each toolbar field stays null until its create method runs; refreshAll hands all three to
	 * updateTooltips, which calls getComponentCount on them, so a missing bar throws there.
	 */
	private JToolBar editToolBar;
	private JToolBar fileToolBar;
	private JToolBar viewToolBar;

	/**
	 * Passed to the listeners of newButton, saveButton, openButton and printButton; the other
	 * listeners get this panel, a singleton, or no argument.
	 */
	private WorkspacePanel workspace = null;
	
	/**
	 * Shared by all three toolbars: it holds the three edit-bar mode buttons, sixteen view-bar
	 * buttons and three file-bar buttons. highlightButton casts every member to ColorSwatchButton,
	 * so only that type may be added.
	 */
	ButtonGroup group;

	/**
	 * Package-private button fields written by the create methods; each is null until its method
	 * has run.
	 */
	IconButton newButton;
	IconButton saveButton;
	IconButton openButton;
	IconButton printButton;
	IconButton actionButton;
	IconButton cutButton;
	IconButton copyButton;
	IconButton pasteButton;
	ColorSwatchButton modeButton1;
	ColorSwatchButton modeButton2;
	IconButton debugButton;
	IconButton resetButton;
	ColorSwatchButton modeButton3;
	IconButton settingsButton;
	IconButton clearButton;
	
	ColorSwatchButton firstButton;
	IconButton zoomInButton;
	IconButton undoButton;
	IconButton redoButton;
	ColorSwatchButton secondaryPopupButton;
	ColorSwatchButton altPopupButton;
	ColorSwatchButton actionPopupButton;
	ColorSwatchButton showPopupButton;
	ColorSwatchButton contextPopupButton;
	ColorSwatchButton primaryPopupButton;
	ColorSwatchButton thirdPopupButton;
	ColorSwatchButton optionsPopupButton;
	ColorSwatchButton fourthPopupButton;
	ColorSwatchButton popupButtonI;
	ColorSwatchButton sendButton;
	ColorSwatchButton keyPressButton;
	ColorSwatchButton toggleButton;
	ColorSwatchButton keyPressButton2;
	ColorSwatchButton gradientButton;
	ColorSwatchButton viewButton;
	IconButton spacerButton;
	
	/**
	 * createViewToolBar puts it in the group but not on viewToolBar; its id 210 matches the last
	 * case in highlightButton.
	 */
	public ColorSwatchButton lastButton;
	
	ColorSwatchButton firstFileButton;
	IconButton fileNewButton;
	IconButton fileSaveButton;
	IconButton fileOpenButton;
	IconButton filePrintButton;
	JButton helpButton;
	ColorSwatchButton dataButton;
	ColorSwatchButton shareButton;
	ColorSwatchButton exportButton;
	ColorSwatchButton extraButton;
	JButton closeButton;
	
	/**
	 * Stores the workspace and creates the shared group; no button or toolbar exists until the
	 * create methods are called.
	 */
	public ToolPanel(WorkspacePanel workspace) {
		this.workspace = workspace;
		
		group = new ButtonGroup();
	}

    /**
     * Popup menus kept in fields; refreshAll calls a refresh method on each of them except
     * toolbarMenu, while the other menus are attached to their buttons and not referenced again.
     */
    ToolbarPanel3 selectionMenu;
    OptionsPopupMenu optionsMenu;
    ColorSchemeX colorSchemeMenu;
    ViewMenu viewMenu;
    ToolbarPanel4 formatMenu;
    ModeSwitchPanel modeMenu;
    ToolbarPanel2 toolbarMenu;
	
	/**
	 * Creates the edit toolbar, stores it in editToolBar and returns it; a second call replaces
	 * the field and the buttons, and its new mode buttons join the group next to the earlier ones.
	 */
	public JToolBar createEditToolBar() {
		editToolBar = new JToolBar();
		
		// Left-aligned flow with a 5-pixel horizontal gap and no vertical gap; setFloatable(false)
		// keeps the bar from being dragged out of its container.
		editToolBar.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		editToolBar.setFloatable(false);
		
		// Prefix shared by every icon path on this bar; each button appends its own suffix entry.
		String stringAt = strings[23];
		
		// Each button gets an icon, the property value found under a key, that same key, and a
		// numeric id (-1 here). If getResource finds no file it returns null and the
		// ImageIcon(URL) constructor throws, so one missing icon stops the whole method.
		newButton = new IconButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[26]).toString())), properties.getProperty(strings[50]), strings[50], -1);
		newButton.addActionListener(new RefreshActionListener2(workspace));
		saveButton = new IconButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[38]).toString())), properties.getProperty(strings[28]), strings[28], -1);
		saveButton.addActionListener(new PasteSendAction(workspace));
		openButton = new IconButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[52]).toString())), properties.getProperty(strings[22]), strings[22], -1);
		openButton.addActionListener(new ExportActionListener(workspace));
		printButton = new IconButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[34]).toString())), properties.getProperty(strings[44]), strings[44], -1);
		printButton.addActionListener(new ReportActionListener(workspace));
		actionButton = new IconButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[43]).toString())), properties.getProperty(strings[27]), strings[27], -1);
		// The shared ActionHandler instance receives this button's events with the action command
		// "4".
		actionButton.setActionCommand(Integer.toString(4));
		actionButton.addActionListener(ActionHandler.getInstance());
		// Cut, copy and paste start disabled and refreshEnabled turns them on; their action
		// commands repeat their ids, e.g. cut is built with id 21 and gets the command "21".
		cutButton = new IconButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[51]).toString())), properties.getProperty(strings[42]), strings[42], 21);
		cutButton.setEnabled(false);
		cutButton.setActionCommand(Integer.toString(21));
		cutButton.addActionListener(new MethodInvokingListener(EditActions.getInstance()));
		copyButton = new IconButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[32]).toString())), properties.getProperty(strings[30]), strings[30], 20);
		copyButton.setEnabled(false);
		copyButton.setActionCommand(Integer.toString(20));
		copyButton.addActionListener(new MethodInvokingListener(EditActions.getInstance()));
		pasteButton = new IconButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[47]).toString())), properties.getProperty(strings[48]), strings[48], 22);
		pasteButton.setEnabled(false);
		pasteButton.setActionCommand(Integer.toString(22));
		// Paste's listener wraps the same EditActions instance as cut and copy but is built with
		// an extra true argument.
		pasteButton.addActionListener(new MethodInvokingListener(EditActions.getInstance(), true));
		modeButton1 = new ColorSwatchButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[33]).toString())), properties.getProperty(strings[41]), strings[41], 39);
		modeButton1.addActionListener(new MenuActionListener2(this));
		modeButton2 = new ColorSwatchButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[49]).toString())), properties.getProperty(strings[24]), strings[24], 40);
		modeButton2.addActionListener(new ReloadListener(this));
		debugButton = new IconButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[45]).toString())), properties.getProperty(strings[40]), strings[40], -1);
		debugButton.addActionListener(new DebugAction());
		// Starts disabled; refreshEnabled copies Preferences.instance.resetEnabled onto it.
		resetButton = new IconButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[25]).toString())), properties.getProperty(strings[29]), strings[29], -1);
		resetButton.setEnabled(false);
		resetButton.addActionListener(new ResetActionListener());
		modeButton3 = new ColorSwatchButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[37]).toString())), properties.getProperty(strings[36]), strings[36], 33);
		modeButton3.addActionListener(new InvokeActionListener(this));
		settingsButton = new IconButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[39]).toString())), properties.getProperty(strings[35]), strings[35], 50);		
		// setComponentPopupMenu makes Swing open this panel on the platform's popup trigger, while
		// the action listener handles ordinary clicks.
		settingsButton.setComponentPopupMenu(new ColorPresetPanel(PopupMenuBase.ORIENTATION_X));
		settingsButton.addActionListener(new PopupMenuListener2(this));
		clearButton = new IconButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[31]).toString())), properties.getProperty(strings[46]), strings[46], 44);
		clearButton.addActionListener(new ClearAction(this));
		
		// Three separators split the bar into four runs; debugButton sits between the second and
		// third mode buttons but never joins the group.
		editToolBar.add(newButton);
		editToolBar.addSeparator();
		editToolBar.add(saveButton);
		editToolBar.add(openButton);
		editToolBar.add(printButton);
		editToolBar.add(actionButton);
		editToolBar.add(cutButton);
		editToolBar.add(copyButton);
		editToolBar.add(pasteButton);
		editToolBar.addSeparator();
		editToolBar.add(modeButton1);
		editToolBar.add(modeButton2);
		editToolBar.add(debugButton);
		editToolBar.add(modeButton3);
		editToolBar.addSeparator();
		editToolBar.add(settingsButton);
		editToolBar.add(clearButton);
		
		// Only the three mode buttons of this bar join the group, so selecting one clears a
		// selected member from the view or file bar as well. Each is also handed the group through
		// setGroup.
		group.add(modeButton1);
		group.add(modeButton2);
		group.add(modeButton3);
		
		modeButton1.setGroup(group);
		modeButton2.setGroup(group);
		modeButton3.setGroup(group);
		
		return editToolBar;
	}
	
	/**
	 * Creates the view toolbar; the ids passed here line up with highlightButton's cases, e.g.
	 * firstButton is built with 72 and case 72 selects firstButton.
	 */
	public JToolBar createViewToolBar() {
		viewToolBar = new JToolBar();
		
		viewToolBar.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		viewToolBar.setFloatable(false);
		
		String stringAt = strings[71];
		
		firstButton = new ColorSwatchButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[87]).toString())), properties.getProperty(strings[96]), strings[96], 72);
		firstButton.addActionListener(new ToolActionListener(this));
		zoomInButton = new IconButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[58]).toString())), properties.getProperty(strings[85]), strings[85], 73);
		// Undo and redo start disabled; refreshEnabled sets them from the main view's undo
		// manager.
		undoButton = new IconButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[56]).toString())), properties.getProperty(strings[88]), strings[88], -1);
		undoButton.setEnabled(false);
		undoButton.addActionListener(new UndoActionListener());
		redoButton = new IconButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[57]).toString())), properties.getProperty(strings[55]), strings[55], -1);
		redoButton.setEnabled(false);
		redoButton.addActionListener(new RedoActionListener());
		// All popup panels on this bar are built with PopupMenuBase.ORIENTATION_X.
		secondaryPopupButton = new ColorSwatchButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[75]).toString())), properties.getProperty(strings[89]), strings[89], 76);		
		secondaryPopupButton.setComponentPopupMenu(new ColorPaletteBar(PopupMenuBase.ORIENTATION_X));
		secondaryPopupButton.addActionListener(new SecondaryPopupActionListener(this));
		altPopupButton = new ColorSwatchButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[66]).toString())), properties.getProperty(strings[78]), strings[78], 77);
		altPopupButton.setComponentPopupMenu(new StylePanel(PopupMenuBase.ORIENTATION_X));
		altPopupButton.addActionListener(new ShowAltPopupListener(this));
		actionPopupButton = new ColorSwatchButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[72]).toString())), properties.getProperty(strings[84]), strings[84], 75);
		actionPopupButton.setComponentPopupMenu(new ColorPickerPanel2(PopupMenuBase.ORIENTATION_X));
		actionPopupButton.addActionListener(new ActionPopupListener(this));
		showPopupButton = new ColorSwatchButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[60]).toString())), properties.getProperty(strings[64]), strings[64], 78);
		showPopupButton.setComponentPopupMenu(new ThemePanel(PopupMenuBase.ORIENTATION_X));
		showPopupButton.addActionListener(new ShowPopupAction(this));
		contextPopupButton = new ColorSwatchButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[76]).toString())), properties.getProperty(strings[53]), strings[53], 79);
		contextPopupButton.setComponentPopupMenu(new ColorPalette(PopupMenuBase.ORIENTATION_X));
		contextPopupButton.addActionListener(new ContextMenuActionListener(this));
		primaryPopupButton = new ColorSwatchButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[69]).toString())), properties.getProperty(strings[65]), strings[65], 114);
		// Kept in selectionMenu because refreshAll later calls updateTooltips on it.
		selectionMenu = new ToolbarPanel3(PopupMenuBase.ORIENTATION_X);
		primaryPopupButton.setComponentPopupMenu(selectionMenu);
		primaryPopupButton.addActionListener(new PrimaryPopupActionListener(this));
		thirdPopupButton = new ColorSwatchButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[81]).toString())), properties.getProperty(strings[68]), strings[68], 106);
		thirdPopupButton.setComponentPopupMenu(new ColorPalettePanel(PopupMenuBase.ORIENTATION_X));
		thirdPopupButton.addActionListener(new ShowPopupListener2(this));
		optionsPopupButton = new ColorSwatchButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[91]).toString())), properties.getProperty(strings[82]), strings[82], 95);
		optionsMenu = new OptionsPopupMenu(PopupMenuBase.ORIENTATION_X);
		optionsPopupButton.setComponentPopupMenu(optionsMenu);
		optionsPopupButton.addActionListener(new PopupMenuListener3(this));
		fourthPopupButton = new ColorSwatchButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[86]).toString())), properties.getProperty(strings[94]), strings[94], 107);				
		fourthPopupButton.setComponentPopupMenu(new PaintToolbar(PopupMenuBase.ORIENTATION_X));
		fourthPopupButton.addActionListener(new FourthPopupListener(this));
		popupButtonI = new ColorSwatchButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[67]).toString())), properties.getProperty(strings[70]), strings[70], 108);
		popupButtonI.setComponentPopupMenu(new ColorSettingsPanel2(PopupMenuBase.ORIENTATION_X));
		popupButtonI.addActionListener(new PopupListener(this));
		sendButton = new ColorSwatchButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[74]).toString())), properties.getProperty(strings[62]), strings[62], 109);		
		sendButton.addActionListener(new SendCommandAction(this));
		keyPressButton = new ColorSwatchButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[92]).toString())), properties.getProperty(strings[79]), strings[79], 110);		
		keyPressButton.addActionListener(new KeyPressListener(this));
		toggleButton = new ColorSwatchButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[73]).toString())), properties.getProperty(strings[83]), strings[83], 111);				
		// Kept in colorSchemeMenu so refreshAll can call refreshLabels on it; viewMenu below is
		// kept for the same reason.
		colorSchemeMenu = new ColorSchemeX(PopupMenuBase.ORIENTATION_X);		
		toggleButton.setComponentPopupMenu(colorSchemeMenu);
		toggleButton.addActionListener(new ShowPopupListener4(this));
		keyPressButton2 = new ColorSwatchButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[90]).toString())), properties.getProperty(strings[77]), strings[77], 112);
		keyPressButton2.addActionListener(new KeyPressListener2(this));
		gradientButton = new ColorSwatchButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[93]).toString())), properties.getProperty(strings[59]), strings[59], 113);
		gradientButton.setComponentPopupMenu(new GradientMenu(PopupMenuBase.ORIENTATION_X));
		gradientButton.addActionListener(new PopupListener3(this));
		viewButton = new ColorSwatchButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[54]).toString())), properties.getProperty(strings[95]), strings[95], 134);						
		viewMenu = new ViewMenu(PopupMenuBase.ORIENTATION_X);
		viewButton.setComponentPopupMenu(viewMenu);
		viewButton.addActionListener(new ViewMenuListener(this));
		// spacerButton and lastButton are created here but placed on no toolbar by this method;
		// lastButton reuses actionPopupButton's icon suffix and takes the table entry itself as
		// its text, not a property value.
		spacerButton = new IconButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[80]).toString())), properties.getProperty(strings[63]), strings[63], 142);
		lastButton = new ColorSwatchButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[72]).toString())), strings[61], strings[61], 210);		
	
		// Sixteen view buttons join the group; altPopupButton and fourthPopupButton stay out, so
		// selecting them does not clear the group's selection.
		group.add(firstButton);
		group.add(secondaryPopupButton);
		group.add(actionPopupButton);
		group.add(showPopupButton);
		group.add(contextPopupButton);
		group.add(primaryPopupButton);
		group.add(thirdPopupButton);
		group.add(optionsPopupButton);
		group.add(popupButtonI);
		group.add(sendButton);
		group.add(keyPressButton);
		group.add(toggleButton);
		group.add(keyPressButton2);
		group.add(gradientButton);
		group.add(viewButton);
		group.add(lastButton);
		
		firstButton.setGroup(group);
		secondaryPopupButton.setGroup(group);
		actionPopupButton.setGroup(group);
		showPopupButton.setGroup(group);
		contextPopupButton.setGroup(group);
		primaryPopupButton.setGroup(group);
		thirdPopupButton.setGroup(group);
		optionsPopupButton.setGroup(group);
		popupButtonI.setGroup(group);
		sendButton.setGroup(group);
		keyPressButton.setGroup(group);
		toggleButton.setGroup(group);
		keyPressButton2.setGroup(group);
		gradientButton.setGroup(group);
		viewButton.setGroup(group);
		lastButton.setGroup(group);
		
		// Placement order differs from creation order; three separators split the bar into runs of
		// 4, 4, 4 and 6 buttons, and altPopupButton and fourthPopupButton are not placed.
		viewToolBar.add(firstButton);
		viewToolBar.add(zoomInButton);
		viewToolBar.add(undoButton);
		viewToolBar.add(redoButton);
		
		viewToolBar.addSeparator();
		
		viewToolBar.add(secondaryPopupButton);
		viewToolBar.add(actionPopupButton);
		viewToolBar.add(showPopupButton);
		viewToolBar.add(contextPopupButton);
		
		viewToolBar.addSeparator();
		
		viewToolBar.add(primaryPopupButton);
		viewToolBar.add(thirdPopupButton);
		viewToolBar.add(optionsPopupButton);
		viewToolBar.add(popupButtonI);
		
		viewToolBar.addSeparator();
		
		viewToolBar.add(sendButton);
		viewToolBar.add(keyPressButton);
		viewToolBar.add(toggleButton);
		viewToolBar.add(keyPressButton2);
		viewToolBar.add(gradientButton);
		viewToolBar.add(viewButton);

		return viewToolBar;
	}
	
	/**
	 * Creates the file toolbar; like the others it replaces its field and adds fresh members to
	 * the shared group on each call.
	 */
	public JToolBar createFileToolBar() {
		fileToolBar = new JToolBar();
		
		fileToolBar.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
		fileToolBar.setFloatable(false);
		
		String stringAt = strings[5];
		
		// firstFileButton gets an icon and id 125 but no listener and no place on this bar, yet
		// highlightButton can still select it through case 125.
		firstFileButton = new ColorSwatchButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[2]).toString())), properties.getProperty(strings[9]), strings[9], 125);		
		fileNewButton = new IconButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[20]).toString())), properties.getProperty(strings[12]), strings[12], 126);
		fileNewButton.addActionListener(new OpenDialogListener4(this));
		fileSaveButton = new IconButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[18]).toString())), properties.getProperty(strings[14]), strings[14], 128);
		fileSaveButton.addActionListener(new ResetActionListener10(this));
		// filePrintButton and shareButton each get their own OpenWindowAction built on this panel.
		filePrintButton = new IconButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[15]).toString())), properties.getProperty(strings[11]), strings[11], 131);
		filePrintButton.addActionListener(new OpenWindowAction(this));
		fileOpenButton = new IconButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[10]).toString())), properties.getProperty(strings[16]), strings[16], 132);
		fileOpenButton.addActionListener(new LaunchWindowListener(this));
		// A plain JButton, so its name is set by hand; updateTooltips uses that name as the
		// property key when labels are refreshed.
		helpButton = new JButton();
		helpButton.setName(strings[1]);
		helpButton.setIcon(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[19]).toString())));
		helpButton.setToolTipText(properties.getProperty(strings[1]));
		// Preferred, minimum and maximum sizes are all 30×30, so the layout can neither stretch
		// nor shrink the button.
		helpButton.setPreferredSize(new Dimension(30, 30));
		helpButton.setMaximumSize(new Dimension(30, 30));
		helpButton.setMinimumSize(new Dimension(30, 30));
		// One FullScreenFrame is built with the toolbar and passed to the help button's listener;
		// a new frame is made only when this method runs again.
		FullScreenFrame fullScreenFrame = new FullScreenFrame();
		helpButton.addActionListener(new ChildDialogToggleListener(this, fullScreenFrame));		
		dataButton = new ColorSwatchButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[0]).toString())), properties.getProperty(strings[8]), strings[8], 143);
		formatMenu = new ToolbarPanel4(PopupMenuBase.ORIENTATION_X);
		dataButton.setComponentPopupMenu(formatMenu);
		dataButton.addActionListener(new CursorPopupListener(this));
		shareButton = new ColorSwatchButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[4]).toString())), properties.getProperty(strings[3]), strings[3], 151);
		shareButton.addActionListener(new OpenWindowAction(this));		
		exportButton = new ColorSwatchButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[7]).toString())), properties.getProperty(strings[17]), strings[17], 167);		
		modeMenu = new ModeSwitchPanel(PopupMenuBase.ORIENTATION_X);
		exportButton.setComponentPopupMenu(modeMenu);
		exportButton.addActionListener(new ShowMenuActionListener(this));
		extraButton = new ColorSwatchButton(new ImageIcon(getClass().getResource(new StringBuilder(stringAt).append(strings[13]).toString())), properties.getProperty(strings[21]), strings[21], 174);
		toolbarMenu = new ToolbarPanel2(PopupMenuBase.ORIENTATION_X);
		extraButton.setComponentPopupMenu(toolbarMenu);
		extraButton.addActionListener(new ShowPopupListener(this));
		// Has no icon, and its tooltip is set to the raw entry strings[6]; a later refreshAll
		// replaces it with the property looked up under that same entry, since the entry is also
		// its name.
		closeButton = new JButton();
		closeButton.setName(strings[6]);
		closeButton.setToolTipText(strings[6]);
		closeButton.setPreferredSize(new Dimension(30, 30));
		closeButton.setMaximumSize(new Dimension(30, 30));
		closeButton.setMinimumSize(new Dimension(30, 30));
		closeButton.addActionListener(new ShowWindowListener(this));
		
		// shareButton and firstFileButton are not placed on this bar; helpButton and closeButton
		// come last.
		fileToolBar.add(fileNewButton);
		fileToolBar.add(fileSaveButton);
		fileToolBar.add(filePrintButton);
		fileToolBar.add(fileOpenButton);
		fileToolBar.add(dataButton);
		fileToolBar.add(exportButton);
		fileToolBar.add(extraButton);
		fileToolBar.add(helpButton);
		fileToolBar.add(closeButton);
		
		// Only dataButton, exportButton and extraButton from this bar join the shared group.
		group.add(dataButton);
		group.add(exportButton);
		group.add(extraButton);
		
		dataButton.setGroup(group);
		exportButton.setGroup(group);
		extraButton.setGroup(group);
				
		return fileToolBar;
	}
	
	/*
	 * Highlight button
	 */
	
	public void highlightButton(int id) {
		
		// The first pass gives every group member a light-gray line border, which removes the
		// lowered border of an earlier highlight. The counter ends the walk after getButtonCount
		// elements; matched is never set, so the whole group is visited each time.
		Enumeration e = group.getElements();
		int i = 0;
		boolean matched = false;
		
		while(!matched) {
			if(i >= group.getButtonCount())
				break;
			
			// The cast needs every member to be a ColorSwatchButton; each group.add call in this
			// class passes one.
			ColorSwatchButton b = (ColorSwatchButton)e.nextElement();
			b.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
			i++;
		}
		
		// The second pass selects and lowers the button whose id matches; an id with no case, such
		// as -1 or 33, leaves every member gray. Any case reads a field set by a create method, so
		// it throws if that method has not run. For example, 113 selects gradientButton, and the
		// group then deselects whichever other member was selected.
		switch(id) {
			case 72: firstButton.setSelected(true);
				firstButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				break;
			case 75: actionPopupButton.setSelected(true);
				actionPopupButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				break;
			case 76: secondaryPopupButton.setSelected(true);
				secondaryPopupButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				break;
			case 77: altPopupButton.setSelected(true);
				altPopupButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				break;
			case 78: showPopupButton.setSelected(true);
				showPopupButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				break;
			case 79: contextPopupButton.setSelected(true);
				contextPopupButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				break;
			case 95: optionsPopupButton.setSelected(true);
				optionsPopupButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				break;
			case 106: thirdPopupButton.setSelected(true);
				thirdPopupButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				break;
			case 107: fourthPopupButton.setSelected(true);
				fourthPopupButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				break;
			case 108: popupButtonI.setSelected(true);
				popupButtonI.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				break;
			case 109: sendButton.setSelected(true);
				sendButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				break;
			case 110: keyPressButton.setSelected(true);
				keyPressButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				break;
			case 111: toggleButton.setSelected(true);
				toggleButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				break;
			case 112: keyPressButton2.setSelected(true);
				keyPressButton2.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				break;
			case 113: gradientButton.setSelected(true);
				gradientButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				break;
			case 114: primaryPopupButton.setSelected(true);
				primaryPopupButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				break;
			case 125: firstFileButton.setSelected(true);
				firstFileButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				break;
			case 134: viewButton.setSelected(true);
				viewButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				break;
			case 143: dataButton.setSelected(true);
				dataButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				break;
			case 151: shareButton.setSelected(true);
				shareButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				break;
			case 167: exportButton.setSelected(true);
				exportButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				break;
			case 174: extraButton.setSelected(true);
				extraButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				break;
			case 210: lastButton.setSelected(true);
				lastButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
				break;
			default: break;
		}
	}
	
	/**
	 * Sets the enabled state from the current TileCell.mainView, the clipboard and the
	 * preferences; it uses buttons from both createEditToolBar and createViewToolBar, so both must
	 * have run.
	 */
	public void refreshEnabled() {
		
		// Cut needs a selection in the view and copy asks canCopy on the same view, while paste
		// depends only on the clipboard.
		cutButton.setEnabled(Clipboard.hasSelection(TileCell.mainView));
		copyButton.setEnabled(Clipboard.canCopy(TileCell.mainView));
		pasteButton.setEnabled(Clipboard.canPaste());
		
		// Both calls read the undo manager of the main view's current scene each time, so they
		// follow scene changes.
		undoButton.setEnabled(TileCell.mainView.getScene().getUndoManager().canUndo());
		redoButton.setEnabled(TileCell.mainView.getScene().getUndoManager().canRedo());
		
		resetButton.setEnabled(Preferences.instance.resetEnabled);
		
		// The first two mode buttons are enabled only while the scene holds at least one drawing;
		// modeButton3 is left unchanged.
		modeButton1.setEnabled(!TileCell.mainView.getScene().getDrawings().isEmpty());
		modeButton2.setEnabled(!TileCell.mainView.getScene().getDrawings().isEmpty());
	}
	
	/**
	 * Walks the bar's direct children and, for each AbstractButton, uses the button's name as the
	 * property key; separators fail the instanceof test and are skipped. A name missing from
	 * properties yields null, and setToolTipText(null) removes the tooltip.
	 */
	private void updateTooltips(JToolBar t) {
		
		for(int i = 0; i < t.getComponentCount(); i++) {
			if(t.getComponent(i) instanceof AbstractButton) {
				AbstractButton b = (AbstractButton)t.getComponent(i);
				String object = b.getName();
				b.setToolTipText(properties.getProperty(object));
			}
		}
	}
	
	/**
	 * Reloads properties and pushes the new text into all three bars and six of the stored popup
	 * menus; each of the three create methods must have run first, or a null field throws.
	 */
	public void refreshAll() {

		// Fetched again so that any change to the PropertyLoader's properties since construction
		// reaches the tooltips.
		properties = PropertyLoader.getInstance().getProperties();

		updateTooltips(editToolBar);
		updateTooltips(fileToolBar);
		updateTooltips(viewToolBar);
		
		// popup menus
		selectionMenu.updateTooltips();
		// optionsMenu, colorSchemeMenu and viewMenu come from createViewToolBar, and formatMenu
		// and modeMenu from createFileToolBar.
		optionsMenu.refreshPanels();
		colorSchemeMenu.refreshLabels();
		viewMenu.refreshLabels();
		formatMenu.refreshTooltips();
		modeMenu.refreshToolTips();
	}

	// strings are XOR-decoded with a five-char rolling key when the class loads
 	private static final String[] strings = new String[97];
 	static {
 		// tmp always points at strings; each pass writes exactly one element through it.
 		String[] tmp = strings;
		// Index the next processed string is written to.
		int j = 0;
		String str = ""; 
		// Pass counter; the starting -1 sends the first pass to the default branch, which fills
		// index 0.
		int i = -1;

		decode:
		for (;;) {
			// toCharArray gives a fresh array, so the XOR below changes only this copy and never
			// the source string.
			char[] tokenArray = str.toCharArray();
			int len = tokenArray.length;
			
			// strings of at most one char are decoded once before the length check
			boolean checkFirst = false;
			int pos = 0;
			if (len > 1) {
				checkFirst = true;
			}
			
			while (pos < len) {
				if (checkFirst) {
					if (len <= pos) {
						break;
					}
				}
				// The key is chosen by position mod 5: 8, 112, 63 and 57 for remainders 0 to 3,
				// and 104 for remainder 4, whose case assigns nothing and keeps the starting
				// value. For example, position 7 gives 7 % 5 = 2 and is XORed with 63.
				int v = 104;
				int qm = pos % 5;
				switch (qm) {
				case 0: v = 8; break;
				case 1: v = 112; break;
				case 2: v = 63; break;
				case 3: v = 57; break;
				case 4: break;
				}
				// Each char is replaced in place, and the cast keeps the XOR result within 16
				// bits.
				tokenArray[pos] = (char)(tokenArray[pos] ^ v);
				pos++;
				checkFirst = true;
			}

			// intern() makes equal table entries share one String instance.
			String s = new String(tokenArray).intern();

			// Each case k from 0 to 94 writes s to strings[k+1], then sets j to k+2 and i to k+1
			// for the next pass; for example, case 3 fills strings[4] and sets j = 5 and i = 4.
			switch (i) {
				case 0: tmp[j] = s;
					tmp = strings;
					j = 2;
					str = "";
					i = 1;
				break;
				case 1: tmp[j] = s;
					tmp = strings;
					j = 3;
					str = "";
					i = 2;
				break;
				case 2: tmp[j] = s;
					tmp = strings;
					j = 4;
					str = "";
					i = 3;
				break;
				case 3: tmp[j] = s;
					tmp = strings;
					j = 5;
					str = "";
					i = 4;
				break;
				case 4: tmp[j] = s;
					tmp = strings;
					j = 6;
					str = "";
					i = 5;
				break;
				case 5: tmp[j] = s;
					tmp = strings;
					j = 7;
					str = "";
					i = 6;
				break;
				case 6: tmp[j] = s;
					tmp = strings;
					j = 8;
					str = "";
					i = 7;
				break;
				case 7: tmp[j] = s;
					tmp = strings;
					j = 9;
					str = "";
					i = 8;
				break;
				case 8: tmp[j] = s;
					tmp = strings;
					j = 10;
					str = "";
					i = 9;
				break;
				case 9: tmp[j] = s;
					tmp = strings;
					j = 11;
					str = "";
					i = 10;
				break;
				case 10: tmp[j] = s;
					tmp = strings;
					j = 12;
					str = "";
					i = 11;
				break;
				case 11: tmp[j] = s;
					tmp = strings;
					j = 13;
					str = "";
					i = 12;
				break;
				case 12: tmp[j] = s;
					tmp = strings;
					j = 14;
					str = "";
					i = 13;
				break;
				case 13: tmp[j] = s;
					tmp = strings;
					j = 15;
					str = "";
					i = 14;
				break;
				case 14: tmp[j] = s;
					tmp = strings;
					j = 16;
					str = "";
					i = 15;
				break;
				case 15: tmp[j] = s;
					tmp = strings;
					j = 17;
					str = "";
					i = 16;
				break;
				case 16: tmp[j] = s;
					tmp = strings;
					j = 18;
					str = "";
					i = 17;
				break;
				case 17: tmp[j] = s;
					tmp = strings;
					j = 19;
					str = "";
					i = 18;
				break;
				case 18: tmp[j] = s;
					tmp = strings;
					j = 20;
					str = "";
					i = 19;
				break;
				case 19: tmp[j] = s;
					tmp = strings;
					j = 21;
					str = "";
					i = 20;
				break;
				case 20: tmp[j] = s;
					tmp = strings;
					j = 22;
					str = "";
					i = 21;
				break;
				case 21: tmp[j] = s;
					tmp = strings;
					j = 23;
					str = "";
					i = 22;
				break;
				case 22: tmp[j] = s;
					tmp = strings;
					j = 24;
					str = "";
					i = 23;
				break;
				case 23: tmp[j] = s;
					tmp = strings;
					j = 25;
					str = "";
					i = 24;
				break;
				case 24: tmp[j] = s;
					tmp = strings;
					j = 26;
					str = "";
					i = 25;
				break;
				case 25: tmp[j] = s;
					tmp = strings;
					j = 27;
					str = "";
					i = 26;
				break;
				case 26: tmp[j] = s;
					tmp = strings;
					j = 28;
					str = "";
					i = 27;
				break;
				case 27: tmp[j] = s;
					tmp = strings;
					j = 29;
					str = "";
					i = 28;
				break;
				case 28: tmp[j] = s;
					tmp = strings;
					j = 30;
					str = "";
					i = 29;
				break;
				case 29: tmp[j] = s;
					tmp = strings;
					j = 31;
					str = "";
					i = 30;
				break;
				case 30: tmp[j] = s;
					tmp = strings;
					j = 32;
					str = "";
					i = 31;
				break;
				case 31: tmp[j] = s;
					tmp = strings;
					j = 33;
					str = "";
					i = 32;
				break;
				case 32: tmp[j] = s;
					tmp = strings;
					j = 34;
					str = "";
					i = 33;
				break;
				case 33: tmp[j] = s;
					tmp = strings;
					j = 35;
					str = "";
					i = 34;
				break;
				case 34: tmp[j] = s;
					tmp = strings;
					j = 36;
					str = "";
					i = 35;
				break;
				case 35: tmp[j] = s;
					tmp = strings;
					j = 37;
					str = "";
					i = 36;
				break;
				case 36: tmp[j] = s;
					tmp = strings;
					j = 38;
					str = "";
					i = 37;
				break;
				case 37: tmp[j] = s;
					tmp = strings;
					j = 39;
					str = "";
					i = 38;
				break;
				case 38: tmp[j] = s;
					tmp = strings;
					j = 40;
					str = "";
					i = 39;
				break;
				case 39: tmp[j] = s;
					tmp = strings;
					j = 41;
					str = "";
					i = 40;
				break;
				case 40: tmp[j] = s;
					tmp = strings;
					j = 42;
					str = "";
					i = 41;
				break;
				case 41: tmp[j] = s;
					tmp = strings;
					j = 43;
					str = "";
					i = 42;
				break;
				case 42: tmp[j] = s;
					tmp = strings;
					j = 44;
					str = "";
					i = 43;
				break;
				case 43: tmp[j] = s;
					tmp = strings;
					j = 45;
					str = "";
					i = 44;
				break;
				case 44: tmp[j] = s;
					tmp = strings;
					j = 46;
					str = "";
					i = 45;
				break;
				case 45: tmp[j] = s;
					tmp = strings;
					j = 47;
					str = "";
					i = 46;
				break;
				case 46: tmp[j] = s;
					tmp = strings;
					j = 48;
					str = "";
					i = 47;
				break;
				case 47: tmp[j] = s;
					tmp = strings;
					j = 49;
					str = "";
					i = 48;
				break;
				case 48: tmp[j] = s;
					tmp = strings;
					j = 50;
					str = "";
					i = 49;
				break;
				case 49: tmp[j] = s;
					tmp = strings;
					j = 51;
					str = "";
					i = 50;
				break;
				case 50: tmp[j] = s;
					tmp = strings;
					j = 52;
					str = "";
					i = 51;
				break;
				case 51: tmp[j] = s;
					tmp = strings;
					j = 53;
					str = "";
					i = 52;
				break;
				case 52: tmp[j] = s;
					tmp = strings;
					j = 54;
					str = "";
					i = 53;
				break;
				case 53: tmp[j] = s;
					tmp = strings;
					j = 55;
					str = "";
					i = 54;
				break;
				case 54: tmp[j] = s;
					tmp = strings;
					j = 56;
					str = "";
					i = 55;
				break;
				case 55: tmp[j] = s;
					tmp = strings;
					j = 57;
					str = "";
					i = 56;
				break;
				case 56: tmp[j] = s;
					tmp = strings;
					j = 58;
					str = "";
					i = 57;
				break;
				case 57: tmp[j] = s;
					tmp = strings;
					j = 59;
					str = "";
					i = 58;
				break;
				case 58: tmp[j] = s;
					tmp = strings;
					j = 60;
					str = "";
					i = 59;
				break;
				case 59: tmp[j] = s;
					tmp = strings;
					j = 61;
					str = "";
					i = 60;
				break;
				case 60: tmp[j] = s;
					tmp = strings;
					j = 62;
					str = "";
					i = 61;
				break;
				case 61: tmp[j] = s;
					tmp = strings;
					j = 63;
					str = "";
					i = 62;
				break;
				case 62: tmp[j] = s;
					tmp = strings;
					j = 64;
					str = "";
					i = 63;
				break;
				case 63: tmp[j] = s;
					tmp = strings;
					j = 65;
					str = "";
					i = 64;
				break;
				case 64: tmp[j] = s;
					tmp = strings;
					j = 66;
					str = "";
					i = 65;
				break;
				case 65: tmp[j] = s;
					tmp = strings;
					j = 67;
					str = "";
					i = 66;
				break;
				case 66: tmp[j] = s;
					tmp = strings;
					j = 68;
					str = "";
					i = 67;
				break;
				case 67: tmp[j] = s;
					tmp = strings;
					j = 69;
					str = "";
					i = 68;
				break;
				case 68: tmp[j] = s;
					tmp = strings;
					j = 70;
					str = "";
					i = 69;
				break;
				case 69: tmp[j] = s;
					tmp = strings;
					j = 71;
					str = "";
					i = 70;
				break;
				case 70: tmp[j] = s;
					tmp = strings;
					j = 72;
					str = "";
					i = 71;
				break;
				case 71: tmp[j] = s;
					tmp = strings;
					j = 73;
					str = "";
					i = 72;
				break;
				case 72: tmp[j] = s;
					tmp = strings;
					j = 74;
					str = "";
					i = 73;
				break;
				case 73: tmp[j] = s;
					tmp = strings;
					j = 75;
					str = "";
					i = 74;
				break;
				case 74: tmp[j] = s;
					tmp = strings;
					j = 76;
					str = "";
					i = 75;
				break;
				case 75: tmp[j] = s;
					tmp = strings;
					j = 77;
					str = "";
					i = 76;
				break;
				case 76: tmp[j] = s;
					tmp = strings;
					j = 78;
					str = "";
					i = 77;
				break;
				case 77: tmp[j] = s;
					tmp = strings;
					j = 79;
					str = "";
					i = 78;
				break;
				case 78: tmp[j] = s;
					tmp = strings;
					j = 80;
					str = "";
					i = 79;
				break;
				case 79: tmp[j] = s;
					tmp = strings;
					j = 81;
					str = "";
					i = 80;
				break;
				case 80: tmp[j] = s;
					tmp = strings;
					j = 82;
					str = "";
					i = 81;
				break;
				case 81: tmp[j] = s;
					tmp = strings;
					j = 83;
					str = "";
					i = 82;
				break;
				case 82: tmp[j] = s;
					tmp = strings;
					j = 84;
					str = "";
					i = 83;
				break;
				case 83: tmp[j] = s;
					tmp = strings;
					j = 85;
					str = "";
					i = 84;
				break;
				case 84: tmp[j] = s;
					tmp = strings;
					j = 86;
					str = "";
					i = 85;
				break;
				case 85: tmp[j] = s;
					tmp = strings;
					j = 87;
					str = "";
					i = 86;
				break;
				case 86: tmp[j] = s;
					tmp = strings;
					j = 88;
					str = "";
					i = 87;
				break;
				case 87: tmp[j] = s;
					tmp = strings;
					j = 89;
					str = "";
					i = 88;
				break;
				case 88: tmp[j] = s;
					tmp = strings;
					j = 90;
					str = "";
					i = 89;
				break;
				case 89: tmp[j] = s;
					tmp = strings;
					j = 91;
					str = "";
					i = 90;
				break;
				case 90: tmp[j] = s;
					tmp = strings;
					j = 92;
					str = "";
					i = 91;
				break;
				case 91: tmp[j] = s;
					tmp = strings;
					j = 93;
					str = "";
					i = 92;
				break;
				case 92: tmp[j] = s;
					tmp = strings;
					j = 94;
					str = "";
					i = 93;
				break;
				case 93: tmp[j] = s;
					tmp = strings;
					j = 95;
					str = "";
					i = 94;
				break;
				case 94: tmp[j] = s;
					tmp = strings;
					j = 96;
					str = "";
					i = 95;
				break;
				// The last pass fills strings[96] and leaves the labeled loop, so each of the 97
				// slots is written once, in index order.
				case 95:
					tmp[j] = s;
				break decode;
				// Reached only on the first pass, when i is -1: it fills strings[0] and starts the
				// counted sequence with j = 1 and i = 0.
				default: tmp[j] = s;
					tmp = strings;
					j = 1;
					str = "";
					i = 0;
			}
 		}
 	}
}
