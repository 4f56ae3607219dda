/*
 * Builds the application's main menu bar, taking every visible label from a properties table. Each
 * menu and item is labelled with the property whose key comes from a static table of XOR-decoded
 * strings, and that same key is stored as the component's name, so reloadLabels can walk the bar
 * later and relabel it in place. The constructor stores the frame and workspace panel, then
 * initMenus creates the menus and wires listeners, either directly or through three bind helpers;
 * it adds eight top-level menus and attaches menu-state listeners. applyAttributes and
 * editAttributes open edit dialogs for a drawing chosen by its runtime type, and static accessors
 * give listener classes access to individual items.
 */
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

/**
 * AppMenuBar is the main menu bar of the application
 */
public class AppMenuBar extends JMenuBar {
    /**
     * Filled by initMenus and replaced by reloadLabels; every label lookup, and the getProperties
     * accessor, reads whichever table was stored last.
     */
    private Properties properties;
    /**
     * JMenuBar is Serializable, and a fixed serial version keeps the class's stream identifier
     * stable across rebuilds of this class.
     */
    private static final long serialVersionUID = -4665850688870842025L;

    /**
     * Workspace panel handed to the File and Insert listeners that act on it. It must be assigned
     * before initMenus runs, because the listeners capture this field's value while they are being
     * constructed.
     */
    private WorkspacePanel handler;

    // Main menus
    private JMenu fileMenu, editMenu, viewMenu, insertMenu, formatMenu, documentMenu, toolsMenu, mediaMenu, profileMenu, helpMenu;

    // File Menu Items
    private JMenuItem fileNewItem, fileOpenItem, fileSaveItem, undoItem, redoItem, fileCloseItem, fileSaveAsItem;
    private JMenuItem fileRevertItem, fileExportItem, filePreviewItem;
    
    // Edit Menu Items
    private JMenuItem editUndoItem, editRedoItem, editCutItem, editCopyItem, editPasteItem, editDeleteItem;
    private JMenuItem editSelectAllItem, editFindItem, editReplaceItem, editPreferencesItem;
    
    // View menu items
    private JMenuItem viewZoomInItem, viewZoomOutItem, viewActualSizeItem, viewFitItem, 
              viewFullScreenItem, viewToolbarItem;
    private JMenu sortMenu;
    private JMenuItem sortNameItem, sortDateItem, sortSizeItem, sortTypeItem;
    private JMenuItem viewRulerItem, viewGridItem, viewStatusBarItem;
    
    // Encoding submenu
    private JMenu encodingMenu;
    private JMenuItem encodingUtf8Item, encodingLatin1Item, encodingAsciiItem, encodingUtf16Item, encodingOtherItem;
    /**
     * A check box item that starts unchecked; Swing flips its selected state on each click before
     * ToggleListener2 is notified, and getWordWrapItem exposes it to that listener.
     */
    private JCheckBoxMenuItem wordWrapItem;
    private JMenuItem lineNumbersItem;
    
    // Insert menu items
    private JMenuItem insertImageItem, insertTableItem, insertLinkItem, insertSymbolItem, insertDateItem;
    
    // Format menu items
    private JMenu formatFontMenu;
    private JMenuItem fontBoldItem, fontItalicItem, fontUnderlineItem, fontStrikeItem;
    private JMenu paragraphMenu;
    private JMenuItem paragraphLeftItem, paragraphCenterItem, paragraphRightItem, paragraphJustifyItem, paragraphIndentItem;
    private JMenu listMenu;
    private JMenuItem listBulletItem, listNumberItem;
    private JMenuItem styleResetItem;
    private JMenu headingMenu;
    private JMenuItem headingOneItem, headingTwoItem;
    private JMenu colorMenu;
    private JMenuItem colorTextItem, colorBackgroundItem;
    private JMenuItem fontSizeIncreaseItem, fontSizeDecreaseItem;
    
    // Document menu
    private JMenu tableMenu;
    private JMenuItem tableInsertItem, tableRowItem, tableColumnItem, tableDeleteItem, tableSplitItem;
    private JMenuItem tableBorderItem;
    
    private JMenu layoutMenu;
    private JMenuItem layoutPageBreakItem, layoutMarginTopItem, layoutMarginBottomItem, layoutMarginLeftItem;
    private JMenuItem layoutMarginRightItem, layoutPortraitItem, layoutLandscapeItem, layoutOneColumnItem;
    private JMenuItem layoutTwoColumnsItem, layoutThreeColumnsItem, layoutSectionBreakItem;
    private JMenuItem layoutHeaderItem, layoutFooterItem, layoutPageNumberItem, layoutLineSpacingItem;
    
    private JMenu spellingMenu;
    private JMenuItem spellCheckItem, spellNextItem, spellPrevItem, spellIgnoreItem, spellAddItem;
    private JMenuItem spellSuggestItem, spellLanguageItem, spellOptionsItem, spellReportItem, spellClearItem;
    
    // Document menu action items
    private JMenuItem toolsMacroItem, toolsOptionsItem, toolsCustomizeItem, toolsWordCountItem;
    private JMenuItem toolsAutoSaveItem, toolsPluginsItem, toolsLogItem;
    
    // Bookmark menu items
    private JMenu bookmarkMenu;
    private JMenuItem bookmarkAddItem, bookmarkNextItem, bookmarkPrevItem, bookmarkGotoItem;
    private JMenuItem bookmarkRemoveItem, bookmarkListItem, bookmarkRenameItem;
    private JMenuItem bookmarkExportItem, bookmarkImportItem, bookmarkClearItem;

    // Tools menu items
    private JMenuItem helpContentsItem, helpIndexItem, helpSearchItem, helpTipsItem;
    private JMenu helpResourcesMenu;
    private JMenuItem helpCheckUpdatesItem, helpReleaseNotesItem, helpLicenseItem;
    private JMenuItem helpFeedbackItem, helpBugReportItem, helpForumItem, helpSupportItem;
    private JMenu languageMenu;
    private JMenuItem languageDefaultItem, languageEnglishItem, languageFrenchItem, languageGermanItem;
    
    // Theme menu
    private JMenu themeMenu;
    /**
     * Light and dark theme choices; both are joined to themeGroup, and nothing in this class
     * selects either one initially.
     */
    private JRadioButtonMenuItem lightThemeItem, darkThemeItem;
    /**
     * A new ButtonGroup has no selection, so neither theme shows as chosen until the user picks
     * one or other code selects one.
     */
    private ButtonGroup themeGroup; // For mutual exclusion
    
    // About menu items
    private JMenu aboutMenu;
    private JMenuItem aboutInfoItem, aboutVersionItem, aboutCreditsItem;
    private JMenu aboutLicenseMenu;
    private JMenuItem licenseMitItem, licenseGplItem, licenseApacheItem, licenseBsdItem, licenseMplItem, 
              licenseOtherItem, licenseNoneItem;
    
    private JMenu windowMenu;
    private JMenuItem windowNewItem, windowCloseAllItem, windowCascadeItem;
    
    private JMenu exportMenu;
    private JMenuItem exportPdfItem, exportHtmlItem, exportTextItem;
    
    private JMenuItem toolsExportItem;
    private JMenuItem profileLoadItem, profileSaveItem, profileResetItem, helpWebsiteItem, helpDebugItem, helpUpdateCheckItem, helpAboutItem;
    
    /**
     * Frame passed to the constructor. It is read only through getOwner; the fileCloseItem
     * listener gets its frame from MainFrame3.getInstance() instead.
     */
    private MainFrame3 owner;

    // Property keys and component names, stored XOR-encoded
    private static final String[] labels;

    static {
        // Encoded keys, one per index. The table holds 178 entries, so every labels[...] index
        // used in initMenus must stay in the range 0 to 177.
        String[] encoded = {
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", ""
        };
        // The decoded table keeps the same length and order as the encoded one, so an index used
        // in initMenus picks out the same position in both.
        labels = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            // toCharArray returns a fresh array, so the XOR below changes only this copy and
            // leaves the encoded literal untouched.
            char[] chars = encoded[index].toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int mask;
                // The mask repeats every five characters, based on the character's position. For
                // example, characters 0 and 5 share the first mask, and character 7 uses the third
                // one because 7 % 5 = 2. XOR with the same value undoes itself, so this single
                // cycle both encodes and decodes.
                switch (k % 5) {
                    case 0:
                        mask = 91;
                        break;
                    case 1:
                        mask = 104;
                        break;
                    case 2:
                        mask = 101;
                        break;
                    case 3:
                        mask = 124;
                        break;
                    default:
                        mask = 60;
                        break;
                }
                // char ^ int is computed as an int and cast back to char. Every mask is below 128,
                // so only the low seven bits of each character can change.
                chars[k] = (char) (chars[k] ^ mask);
            }
            // Interning makes equal decoded keys share one String instance; these instances become
            // the component names that localizeComponent later passes back to the properties
            // table.
            labels[index] = new String(chars).intern();
        }
    }

    /**
     * Builds the whole menu tree at construction time; the frame and panel arguments are stored
     * first because initMenus hands them to listeners.
     */
    public AppMenuBar(MainFrame3 own, WorkspacePanel hand) {
        // The assignment order matters: if initMenus ran before these two lines, every listener
        // created with this.handler would capture null.
        owner = own;
        handler = hand;
        initMenus();
    }

    /**
     * Creates every menu and item, attaches listeners, assembles the submenus, adds the top-level
     * menus and finally the state listeners. Each call creates new components and appends them
     * with add, so calling it again after construction adds a second set of menus; reloadLabels is
     * the path that relabels the existing ones.
     */
    public void initMenus() {
        // Loads the table that supplies every label below. The same table object stays in the
        // field until reloadLabels swaps it.
        properties = PropertyLoader.getInstance().getProperties();
        
        // Create main menus with localized names
        fileMenu = new JMenu(properties.getProperty(labels[97], "").trim());
        fileMenu.setMnemonic('F');
        // The name holds the property key; localizeComponent reads getName() back as the lookup
        // key, so changing this breaks relabelling on reload.
        fileMenu.setName(labels[97]);
        
        // Top-level menus use getProperty(key, "") so that trim() gets an empty string instead of
        // null when a key is missing, which would throw a NullPointerException.
        editMenu = new JMenu(properties.getProperty(labels[92], "").trim());
        editMenu.setMnemonic('E');
        editMenu.setName(labels[92]);
        
        viewMenu = new JMenu(properties.getProperty(labels[29], "").trim());
        viewMenu.setMnemonic('V');
        viewMenu.setName(labels[29]);
        
        insertMenu = new JMenu(properties.getProperty(labels[84], "").trim());
        insertMenu.setMnemonic('I');
        insertMenu.setName(labels[84]);
        
        formatMenu = new JMenu(properties.getProperty(labels[125], "").trim());
        // 'F' is already File's mnemonic, so Format uses 'O' to keep the two top-level mnemonics
        // from colliding.
        formatMenu.setMnemonic('O');
        formatMenu.setName(labels[125]);
        
        documentMenu = new JMenu(properties.getProperty(labels[98], "").trim());
        documentMenu.setMnemonic('D');
        documentMenu.setName(labels[98]);
        
        toolsMenu = new JMenu(properties.getProperty(labels[12], "").trim());
        toolsMenu.setMnemonic('T');
        toolsMenu.setName(labels[12]);
        
        mediaMenu = new JMenu(properties.getProperty(labels[145], "").trim());
        mediaMenu.setMnemonic('M');
        mediaMenu.setName(labels[145]);
        
        profileMenu = new JMenu(properties.getProperty(labels[43], "").trim());
        profileMenu.setMnemonic('P');
        profileMenu.setName(labels[43]);
        
        helpMenu = new JMenu(properties.getProperty(labels[33], "").trim());
        helpMenu.setMnemonic('H');
        helpMenu.setName(labels[33]);

        // Create File menu items
        fileNewItem = new JMenuItem(properties.getProperty(labels[114]), KeyEvent.VK_N);
        // The listener keeps the workspace panel, which is why handler has to be set before this
        // method runs.
        fileNewItem.addActionListener(new RefreshActionListener2(this.handler));
        fileNewItem.setName(labels[114]);

        // Items use the JMenuItem(String, int) constructor, where the int is the mnemonic key
        // code. getProperty has no default here, so a missing key gives a null label, and unlike
        // the top-level menus the text is not trimmed until reloadLabels runs.
        fileOpenItem = new JMenuItem(properties.getProperty(labels[142]), KeyEvent.VK_O);
        fileOpenItem.addActionListener(new ExportActionListener(this.handler));
        fileOpenItem.setName(labels[142]);

        fileSaveItem = new JMenuItem(properties.getProperty(labels[93]), KeyEvent.VK_C);
        fileSaveItem.addActionListener(new TabRefreshListener(this.handler));
        fileSaveItem.setName(labels[93]);
        
        // Dispatches through KeyDispatchAction with command 73 and display 0. redoItem uses 72/0,
        // and the two font-size items later reuse the same 72 and 73 pairs, so KeyDispatchAction
        // receives identical arguments from both sources.
        undoItem = new JMenuItem(properties.getProperty(labels[14]), KeyEvent.VK_K);
        bindMenuItemAction(undoItem, 73, 0, (byte)0);
        undoItem.setName(labels[14]);
        
        redoItem = new JMenuItem(properties.getProperty(labels[129]), KeyEvent.VK_L);
        bindMenuItemAction(redoItem, 72, 0, (byte)0);
        redoItem.setName(labels[129]);
        
        fileCloseItem = new JMenuItem(properties.getProperty(labels[15]), KeyEvent.VK_R);
        // MainFrame3.getInstance() is evaluated now, while the menu is being built, so the frame
        // singleton must already exist when this menu bar is constructed.
        fileCloseItem.addActionListener(new OpenDialogAction(MainFrame3.getInstance()));
        fileCloseItem.setName(labels[15]);
        
        fileSaveAsItem = new JMenuItem(properties.getProperty(labels[51]), KeyEvent.VK_S);
        fileSaveAsItem.addActionListener(new PasteSendAction(this.handler));
        fileSaveAsItem.setName(labels[51]);
        
        fileRevertItem = new JMenuItem(properties.getProperty(labels[27]), KeyEvent.VK_A);
        fileRevertItem.addActionListener(new ConfigAction(this.handler));
        fileRevertItem.setName(labels[27]);
        
        fileExportItem = new JMenuItem(properties.getProperty(labels[39]), KeyEvent.VK_T);
        fileExportItem.addActionListener(new ReportActionListener(this.handler));
        fileExportItem.setName(labels[39]);
        
        filePreviewItem = new JMenuItem(properties.getProperty(labels[151]), KeyEvent.VK_Z);
        filePreviewItem.setName(labels[151]);
        // Unlike the other File items, this listener receives the menu bar itself rather than the
        // workspace panel.
        filePreviewItem.addActionListener(new ResetListener3(this));
        
        // The order of add calls is the order shown on screen. Each addSeparator inserts a
        // separator that JMenu.getItem reports as null, and localizeComponent skips those entries.
        fileMenu.add(fileNewItem);
        fileMenu.add(fileOpenItem);
        fileMenu.add(fileSaveItem);
        fileMenu.addSeparator();
        fileMenu.add(fileCloseItem);
        fileMenu.add(fileSaveAsItem);
        fileMenu.add(fileRevertItem);
        fileMenu.add(fileExportItem);
        fileMenu.addSeparator();
        fileMenu.add(filePreviewItem);
        
        // Create Edit menu items
        editUndoItem = new JMenuItem(properties.getProperty(labels[159]), KeyEvent.VK_U);
        // Both undo and redo listeners are built without arguments; getEditUndoItem and
        // getEditRedoItem expose these items to the edit-menu state listener.
        editUndoItem.setName(labels[159]);
        editUndoItem.addActionListener(new UndoActionListener());
        
        editRedoItem = new JMenuItem(properties.getProperty(labels[69]), KeyEvent.VK_R);
        editRedoItem.setName(labels[69]);
        editRedoItem.addActionListener(new RedoActionListener());
        
        editCutItem = new JMenuItem(properties.getProperty(labels[10]), KeyEvent.VK_T);
        editCutItem.setName(labels[10]);
        // Cut, copy, delete, select-all and find carry codes 20, 21, 23, 24 and 25 as action
        // commands to listeners that wrap the EditActions singleton; paste, code 22, goes through
        // the toggle variant.
        bindCommandItem(editCutItem, 20, EditActions.getInstance());
        
        editCopyItem = new JMenuItem(properties.getProperty(labels[82]), KeyEvent.VK_C);
        editCopyItem.setName(labels[82]);
        bindCommandItem(editCopyItem, 21, EditActions.getInstance());
        
        editPasteItem = new JMenuItem(properties.getProperty(labels[155]), KeyEvent.VK_P);
        editPasteItem.setName(labels[155]);
        // bindToggleItem passes true as an extra constructor argument to the listener; otherwise
        // it is wired the same way as bindCommandItem.
        bindToggleItem(editPasteItem, 22, EditActions.getInstance(), true);
        
        editDeleteItem = new JMenuItem(properties.getProperty(labels[165]), KeyEvent.VK_D);
        editDeleteItem.setName(labels[165]);
        bindCommandItem(editDeleteItem, 23, EditActions.getInstance());
        
        editSelectAllItem = new JMenuItem(properties.getProperty(labels[64]), KeyEvent.VK_W);
        editSelectAllItem.setName(labels[64]);
        bindCommandItem(editSelectAllItem, 24, EditActions.getInstance());
        
        editFindItem = new JMenuItem(properties.getProperty(labels[100]), KeyEvent.VK_L);
        editFindItem.setName(labels[100]);
        bindCommandItem(editFindItem, 25, EditActions.getInstance());
        
        editReplaceItem = new JMenuItem(properties.getProperty(labels[86]), KeyEvent.VK_A);
        editReplaceItem.setName(labels[86]);
        // Replace (5), Preferences (4) and, in Insert, Symbol (6) all share the single
        // ActionHandler instance. The action command set here is the only per-item difference each
        // ActionEvent carries to it.
        editReplaceItem.setActionCommand(Integer.toString(5));
        editReplaceItem.addActionListener(ActionHandler.getInstance());
        
        editPreferencesItem = new JMenuItem(properties.getProperty(labels[2]), KeyEvent.VK_Z);
        editPreferencesItem.setName(labels[2]);
        editPreferencesItem.setActionCommand(Integer.toString(4));
        editPreferencesItem.addActionListener(ActionHandler.getInstance());
        
        editMenu.add(editUndoItem);
        editMenu.add(editRedoItem);
        editMenu.addSeparator();
        editMenu.add(editCutItem);
        editMenu.add(editCopyItem);
        editMenu.add(editPasteItem);
        editMenu.add(editDeleteItem);
        editMenu.add(editSelectAllItem);
        editMenu.addSeparator();
        editMenu.add(editFindItem);
        editMenu.addSeparator();
        editMenu.add(editReplaceItem);
        editMenu.add(editPreferencesItem);
        
        // Create View menu items
        viewZoomInItem = new JMenuItem(properties.getProperty(labels[16]), KeyEvent.VK_N);
        // Each of the four zoom and size items gets a listener bound to this bar; the static
        // accessors for them let menu listeners reach these items again.
        viewZoomInItem.setName(labels[16]);
        viewZoomInItem.addActionListener(new ResetViewAction(this));
        
        viewActualSizeItem = new JMenuItem(properties.getProperty(labels[140]), KeyEvent.VK_O);
        viewActualSizeItem.setName(labels[140]);
        viewActualSizeItem.addActionListener(new StepDownActionListener(this));
        
        viewZoomOutItem = new JMenuItem(properties.getProperty(labels[120]), KeyEvent.VK_P);
        viewZoomOutItem.setName(labels[120]);
        viewZoomOutItem.addActionListener(new ActionLogListener(this));
        
        viewFitItem = new JMenuItem(properties.getProperty(labels[110]), KeyEvent.VK_Q);
        viewFitItem.setName(labels[110]);
        viewFitItem.addActionListener(new DecrementListener(this));
        
        viewFullScreenItem = new JMenuItem(properties.getProperty(labels[23]), KeyEvent.VK_R);
        viewFullScreenItem.setName(labels[23]);
        viewFullScreenItem.addActionListener(new ResetActionListener());
        
        viewToolbarItem = new JMenuItem(properties.getProperty(labels[136]), KeyEvent.VK_S);
        viewToolbarItem.setName(labels[136]);
        // Toolbar, ruler and grid dispatch through KeyDispatchAction with commands 33, 39 and 40,
        // all with display type 0.
        bindMenuItemAction(viewToolbarItem, 33, 0, (byte)0);
        
        // Submenu labels pass no default to getProperty, so a missing key gives a null label when
        // first built and an empty one after reloadLabels.
        sortMenu = new JMenu(properties.getProperty(labels[173]));
        sortMenu.setName(labels[173]);
        sortMenu.setMnemonic('T');
        
        // Create view sub-menu items
        sortNameItem = new JMenuItem(properties.getProperty(labels[54]), KeyEvent.VK_W);
        sortNameItem.setName(labels[54]);
        sortDateItem = new JMenuItem(properties.getProperty(labels[144]), KeyEvent.VK_X);
        sortDateItem.setName(labels[144]);
        sortSizeItem = new JMenuItem(properties.getProperty(labels[79]), KeyEvent.VK_Y);
        sortSizeItem.setName(labels[79]);
        sortTypeItem = new JMenuItem(properties.getProperty(labels[17]), KeyEvent.VK_Z);
        sortTypeItem.setName(labels[17]);
        
        sortMenu.add(sortNameItem);
        sortMenu.add(sortDateItem);
        sortMenu.add(sortSizeItem);
        sortMenu.add(sortTypeItem);
        
        viewRulerItem = new JMenuItem(properties.getProperty(labels[87]), KeyEvent.VK_U);
        viewRulerItem.setName(labels[87]);
        bindMenuItemAction(viewRulerItem, 39, 0, (byte)0);
        
        viewGridItem = new JMenuItem(properties.getProperty(labels[91]), KeyEvent.VK_V);
        viewGridItem.setName(labels[91]);
        bindMenuItemAction(viewGridItem, 40, 0, (byte)0);
        
        viewStatusBarItem = new JMenuItem(properties.getProperty(labels[167]), 119);
        viewStatusBarItem.setName(labels[167]);
        // The status-bar item's listener is built without a reference to this bar or the panel.
        viewStatusBarItem.addActionListener(new DebugAction());
        
        // Encoding submenu setup
        encodingMenu = new JMenu(properties.getProperty(labels[177]));
        encodingMenu.setName(labels[177]);
        encodingMenu.setMnemonic('X');
        
        encodingUtf8Item = new JMenuItem(properties.getProperty(labels[123]), KeyEvent.VK_5);
        // The encoding items get names and mnemonics only; they are gathered into encodingMenu
        // right below.
        encodingUtf8Item.setName(labels[123]);
        encodingLatin1Item = new JMenuItem(properties.getProperty(labels[11]), KeyEvent.VK_1);
        encodingLatin1Item.setName(labels[11]);
        encodingAsciiItem = new JMenuItem(properties.getProperty(labels[150]), KeyEvent.VK_0);
        encodingAsciiItem.setName(labels[150]);
        encodingUtf16Item = new JMenuItem(properties.getProperty(labels[13]), KeyEvent.VK_2);
        encodingUtf16Item.setName(labels[13]);
        encodingOtherItem = new JMenuItem(properties.getProperty(labels[106]), KeyEvent.VK_Z);
        encodingOtherItem.setName(labels[106]);
        
        encodingMenu.add(encodingUtf8Item);
        encodingMenu.add(encodingLatin1Item);
        encodingMenu.add(encodingAsciiItem);
        encodingMenu.add(encodingUtf16Item);
        encodingMenu.add(encodingOtherItem);
        
        // Word wrap and line numbers items
        wordWrapItem = new JCheckBoxMenuItem(properties.getProperty(labels[168]), false);
        // The check box's name is the key used for relabelling, just like on the plain items.
        wordWrapItem.setName(labels[168]);
        wordWrapItem.setMnemonic('Y');
        // ToggleListener2 receives this bar and can reach the check box through getWordWrapItem.
        wordWrapItem.addActionListener(new ToggleListener2(this));
        
        // Line numbers is a plain item, not a check box, so no selected state is kept on the item
        // itself.
        lineNumbersItem = new JMenuItem(properties.getProperty(labels[56]), KeyEvent.VK_Z);
        lineNumbersItem.setName(labels[56]);
        lineNumbersItem.addActionListener(new ServiceRefreshListener(this));
        
        // Add all items to view menu
        viewMenu.add(viewZoomInItem);
        // The View menu groups zoom items, then toolbar, then ruler, grid and status bar, then
        // word wrap and line numbers, with separators between the groups.
        viewMenu.add(viewActualSizeItem);
        viewMenu.add(viewZoomOutItem);
        viewMenu.add(viewFitItem);
        viewMenu.addSeparator();
        viewMenu.add(viewToolbarItem);
        viewMenu.addSeparator();
        viewMenu.add(viewRulerItem);
        viewMenu.add(viewGridItem);
        viewMenu.add(viewStatusBarItem);
        viewMenu.addSeparator();
        viewMenu.add(wordWrapItem);
        viewMenu.add(lineNumbersItem);
        
        // Create Insert menu items
        insertImageItem = new JMenuItem(properties.getProperty(labels[109]), KeyEvent.VK_S);
        insertImageItem.setName(labels[109]);
        // Image insertion acts on the workspace panel; the table, link and date listeners below
        // get no argument, the bar, or the bar respectively.
        insertImageItem.addActionListener(new RefreshActionListener(this.handler));
        
        insertTableItem = new JMenuItem(properties.getProperty(labels[62]), KeyEvent.VK_U);
        insertTableItem.setName(labels[62]);
        insertTableItem.addActionListener(new NewDrawingListener());
        
        insertLinkItem = new JMenuItem(properties.getProperty(labels[89]), KeyEvent.VK_W);
        insertLinkItem.setName(labels[89]);
        insertLinkItem.addActionListener(new TButtonActionListener(this));
        
        insertSymbolItem = new JMenuItem(properties.getProperty(labels[132]), KeyEvent.VK_X);
        insertSymbolItem.setName(labels[132]);
        // Shares the ActionHandler singleton with Replace and Preferences; code 6 is its distinct
        // action command.
        insertSymbolItem.setActionCommand(Integer.toString(6));
        insertSymbolItem.addActionListener(ActionHandler.getInstance());
        
        insertDateItem = new JMenuItem(properties.getProperty(labels[80]), KeyEvent.VK_Z);
        insertDateItem.setName(labels[80]);
        insertDateItem.addActionListener(new SelectionListener(this));
        
        insertMenu.add(insertImageItem);
        insertMenu.addSeparator();
        insertMenu.add(insertTableItem);
        insertMenu.addSeparator();
        insertMenu.add(insertLinkItem);
        insertMenu.add(insertSymbolItem);
        insertMenu.addSeparator();
        insertMenu.add(insertDateItem);
        
        // Create Format menu items
        formatFontMenu = new JMenu(properties.getProperty(labels[49]));
        // Font, paragraph, list, heading and colour items are all wired with bindCommandItem
        // against the EditActions singleton, using codes 55 to 58, 60 to 63, 65 and 66, 68 and 69,
        // and 70 and 71.
        formatFontMenu.setName(labels[49]);
        formatFontMenu.setMnemonic('S');
        
        fontBoldItem = new JMenuItem(properties.getProperty(labels[104]), KeyEvent.VK_W);
        fontBoldItem.setName(labels[104]);
        // Bold is code 55; the next three font items follow with 56, 57 and 58 in the same
        // pattern.
        bindCommandItem(fontBoldItem, 55, EditActions.getInstance());
        
        fontItalicItem = new JMenuItem(properties.getProperty(labels[153]), KeyEvent.VK_X);
        fontItalicItem.setName(labels[153]);
        bindCommandItem(fontItalicItem, 56, EditActions.getInstance());
        
        fontUnderlineItem = new JMenuItem(properties.getProperty(labels[55]), KeyEvent.VK_Y);
        fontUnderlineItem.setName(labels[55]);
        bindCommandItem(fontUnderlineItem, 57, EditActions.getInstance());
        
        fontStrikeItem = new JMenuItem(properties.getProperty(labels[30]), KeyEvent.VK_Z);
        fontStrikeItem.setName(labels[30]);
        bindCommandItem(fontStrikeItem, 58, EditActions.getInstance());
        
        formatFontMenu.add(fontBoldItem);
        formatFontMenu.add(fontItalicItem);
        formatFontMenu.add(fontUnderlineItem);
        formatFontMenu.add(fontStrikeItem);
        
        // Paragraph submenu
        paragraphMenu = new JMenu(properties.getProperty(labels[148]));
        paragraphMenu.setName(labels[148]);
        paragraphMenu.setMnemonic('T');
        
        paragraphLeftItem = new JMenuItem(properties.getProperty(labels[50]), KeyEvent.VK_V);
        paragraphLeftItem.setName(labels[50]);
        // Alignment codes run 60 for left through 63 for justify; the indent item added after them
        // is given no listener here.
        bindCommandItem(paragraphLeftItem, 60, EditActions.getInstance());
        
        paragraphCenterItem = new JMenuItem(properties.getProperty(labels[126]), KeyEvent.VK_W);
        paragraphCenterItem.setName(labels[126]);
        bindCommandItem(paragraphCenterItem, 61, EditActions.getInstance());
        
        paragraphRightItem = new JMenuItem(properties.getProperty(labels[7]), KeyEvent.VK_X);
        paragraphRightItem.setName(labels[7]);
        bindCommandItem(paragraphRightItem, 62, EditActions.getInstance());
        
        paragraphJustifyItem = new JMenuItem(properties.getProperty(labels[59]), KeyEvent.VK_Y);
        paragraphJustifyItem.setName(labels[59]);
        bindCommandItem(paragraphJustifyItem, 63, EditActions.getInstance());
        
        paragraphIndentItem = new JMenuItem(properties.getProperty(labels[78]), KeyEvent.VK_Z);
        paragraphIndentItem.setName(labels[78]);
        
        paragraphMenu.add(paragraphLeftItem);
        paragraphMenu.add(paragraphCenterItem);
        paragraphMenu.add(paragraphRightItem);
        paragraphMenu.add(paragraphJustifyItem);
        paragraphMenu.add(paragraphIndentItem);
        
        // List submenu
        listMenu = new JMenu(properties.getProperty(labels[44]));
        listMenu.setName(labels[44]);
        listMenu.setMnemonic('U');
        
        listBulletItem = new JMenuItem(properties.getProperty(labels[121]), KeyEvent.VK_Y);
        listBulletItem.setName(labels[121]);
        // Bullet and numbered list items use codes 65 and 66.
        bindCommandItem(listBulletItem, 65, EditActions.getInstance());
        
        listNumberItem = new JMenuItem(properties.getProperty(labels[174]), KeyEvent.VK_Z);
        listNumberItem.setName(labels[174]);
        bindCommandItem(listNumberItem, 66, EditActions.getInstance());
        
        listMenu.add(listBulletItem);
        listMenu.add(listNumberItem);
        
        // Style reset item
        styleResetItem = new JMenuItem(properties.getProperty(labels[19]), KeyEvent.VK_V);
        styleResetItem.setName(labels[19]);
        // Unlike its neighbours, the style reset item is wired to a bar-bound listener and exposed
        // through getStyleResetItem.
        styleResetItem.addActionListener(new SelectAllAction(this));
        
        // Heading submenu
        headingMenu = new JMenu(properties.getProperty(labels[24]));
        headingMenu.setName(labels[24]);
        headingMenu.setMnemonic('W');
        
        headingOneItem = new JMenuItem(properties.getProperty(labels[24]), KeyEvent.VK_W);
        headingOneItem.setName(labels[24]);
        // The two heading items use codes 68 and 69.
        bindCommandItem(headingOneItem, 68, EditActions.getInstance());
        
        headingTwoItem = new JMenuItem(properties.getProperty(labels[38]), KeyEvent.VK_X);
        headingTwoItem.setName(labels[38]);
        bindCommandItem(headingTwoItem, 69, EditActions.getInstance());
        
        headingMenu.add(headingOneItem);
        headingMenu.add(headingTwoItem);
        
        // Color submenu
        colorMenu = new JMenu(properties.getProperty(labels[162]));
        colorMenu.setName(labels[162]);
        colorMenu.setMnemonic('Y');
        
        colorTextItem = new JMenuItem(properties.getProperty(labels[162]), KeyEvent.VK_Y);
        colorTextItem.setName(labels[162]);
        // Text and background colour items use codes 70 and 71; getColorTextItem and
        // getColorBackgroundItem expose them.
        bindCommandItem(colorTextItem, 70, EditActions.getInstance());
        
        colorBackgroundItem = new JMenuItem(properties.getProperty(labels[20]), KeyEvent.VK_Z);
        colorBackgroundItem.setName(labels[20]);
        bindCommandItem(colorBackgroundItem, 71, EditActions.getInstance());
        
        colorMenu.add(colorTextItem);
        colorMenu.add(colorBackgroundItem);
        
        // Add submenus to format menu
        formatMenu.add(formatFontMenu);
        // JMenu extends JMenuItem, so the same add call places whole submenus and the single style
        // reset item in one list.
        formatMenu.add(paragraphMenu);
        formatMenu.add(listMenu);
        formatMenu.add(styleResetItem);
        formatMenu.add(headingMenu);
        formatMenu.add(colorMenu);
        
        // These two items are built here but added to documentMenu, not formatMenu; they dispatch
        // command 72 and 73 with display 0.
        fontSizeIncreaseItem = new JMenuItem(properties.getProperty(labels[176]), KeyEvent.VK_S);
        bindMenuItemAction(fontSizeIncreaseItem, 72, 0, (byte)0);
        fontSizeIncreaseItem.setName(labels[176]);
        fontSizeDecreaseItem = new JMenuItem(properties.getProperty(labels[122]), KeyEvent.VK_N);
        bindMenuItemAction(fontSizeDecreaseItem, 73, 0, (byte)0);
        fontSizeDecreaseItem.setName(labels[122]);
        
        // Document menu items - tables
        tableMenu = new JMenu(properties.getProperty(labels[3]));
        // Table menu items each get one listener bound to this bar and no KeyDispatchAction codes.
        tableMenu.setName(labels[3]);
        tableMenu.setMnemonic('O');
        
        tableInsertItem = new JMenuItem(properties.getProperty(labels[40]), KeyEvent.VK_V);
        tableInsertItem.setName(labels[40]);
        tableInsertItem.addActionListener(new FirstButtonListener2(this));
        
        tableRowItem = new JMenuItem(properties.getProperty(labels[105]), KeyEvent.VK_W);
        tableRowItem.setName(labels[105]);
        tableRowItem.addActionListener(new TriggerButtonAListener(this));
        
        tableColumnItem = new JMenuItem(properties.getProperty(labels[61]), KeyEvent.VK_X);
        tableColumnItem.setName(labels[61]);
        tableColumnItem.addActionListener(new EditClickListener(this));
        
        tableDeleteItem = new JMenuItem(properties.getProperty(labels[147]), KeyEvent.VK_Y);
        tableDeleteItem.setName(labels[147]);
        tableDeleteItem.addActionListener(new FirstButtonListener3(this));
        
        tableSplitItem = new JMenuItem(properties.getProperty(labels[95]), KeyEvent.VK_Z);
        tableSplitItem.setName(labels[95]);
        tableSplitItem.addActionListener(new MenuClickListener(this));
        
        // The table submenu lists insert, column, delete and split in that order.
        tableMenu.add(tableInsertItem);
        tableMenu.add(tableColumnItem);
        tableMenu.add(tableDeleteItem);
        tableMenu.add(tableSplitItem);
        
        // The border item goes straight into documentMenu beside the table submenu, not inside it.
        tableBorderItem = new JMenuItem(properties.getProperty(labels[112]), KeyEvent.VK_P);
        tableBorderItem.setName(labels[112]);
        tableBorderItem.addActionListener(new TableBorderAction(this));

        
        // Document-menu layout items
        layoutMenu = new JMenu(properties.getProperty(labels[117]));
        layoutMenu.setName(labels[117]);
        layoutMenu.setMnemonic('Q');
        
        // The page-break item has only a direct listener; the layout items after it each also get
        // a KeyDispatchAction.
        layoutPageBreakItem = new JMenuItem(properties.getProperty(labels[131]), KeyEvent.VK_L);
        layoutPageBreakItem.setName(labels[131]);
        layoutPageBreakItem.addActionListener(new ShortcutActionListener(this));
        
        layoutMarginTopItem = new JMenuItem(properties.getProperty(labels[166]), KeyEvent.VK_M);
        layoutMarginTopItem.setName(labels[166]);
        // Every layout item from here on gets two listeners: KeyDispatchAction with command 95 and
        // a display code, plus a dedicated bar-bound listener. Swing notifies both on each click.
        // The display code increases by one per item: top margin 81, bottom 82, left 83, right 84,
        // and so on up to line spacing 94.
        bindMenuItemAction(layoutMarginTopItem, 95, 81, (byte)0);
        layoutMarginTopItem.addActionListener(new SelectionListener2(this));
        
        layoutMarginBottomItem = new JMenuItem(properties.getProperty(labels[35]), KeyEvent.VK_N);
        layoutMarginBottomItem.setName(labels[35]);
        bindMenuItemAction(layoutMarginBottomItem, 95, 82, (byte)0);
        layoutMarginBottomItem.addActionListener(new ClickButtonAction(this));
        
        layoutMarginLeftItem = new JMenuItem(properties.getProperty(labels[52]), KeyEvent.VK_O);
        layoutMarginLeftItem.setName(labels[52]);
        bindMenuItemAction(layoutMarginLeftItem, 95, 83, (byte)0);
        layoutMarginLeftItem.addActionListener(new ClickButtonListener(this));
        
        layoutMarginRightItem = new JMenuItem(properties.getProperty(labels[118]), KeyEvent.VK_P);
        layoutMarginRightItem.setName(labels[118]);
        bindMenuItemAction(layoutMarginRightItem, 95, 84, (byte)0);
        layoutMarginRightItem.addActionListener(new GButtonActionListener(this));
        
        layoutPortraitItem = new JMenuItem(properties.getProperty(labels[57]), KeyEvent.VK_Q);
        layoutPortraitItem.setName(labels[57]);
        bindMenuItemAction(layoutPortraitItem, 95, 85, (byte)0);
        layoutPortraitItem.addActionListener(new LayoutPortraitAction(this));
        
        layoutLandscapeItem = new JMenuItem(properties.getProperty(labels[99]), KeyEvent.VK_R);
        layoutLandscapeItem.setName(labels[99]);
        bindMenuItemAction(layoutLandscapeItem, 95, 86, (byte)0);
        layoutLandscapeItem.addActionListener(new FirstButtonListener(this));
        
        layoutOneColumnItem = new JMenuItem(properties.getProperty(labels[63]), KeyEvent.VK_S);
        layoutOneColumnItem.setName(labels[63]);
        bindMenuItemAction(layoutOneColumnItem, 95, 87, (byte)0);
        layoutOneColumnItem.addActionListener(new ClickActionListener(this));
        
        layoutTwoColumnsItem = new JMenuItem(properties.getProperty(labels[31]), KeyEvent.VK_T);
        layoutTwoColumnsItem.setName(labels[31]);
        bindMenuItemAction(layoutTwoColumnsItem, 95, 88, (byte)0);
        layoutTwoColumnsItem.addActionListener(new TriggerButtonListener(this));
        
        layoutThreeColumnsItem = new JMenuItem(properties.getProperty(labels[94]), KeyEvent.VK_U);
        layoutThreeColumnsItem.setName(labels[94]);
        bindMenuItemAction(layoutThreeColumnsItem, 95, 89, (byte)0);
        layoutThreeColumnsItem.addActionListener(new ButtonClickListener2(this));
        
        layoutSectionBreakItem = new JMenuItem(properties.getProperty(labels[175]), KeyEvent.VK_V);
        layoutSectionBreakItem.setName(labels[175]);
        bindMenuItemAction(layoutSectionBreakItem, 95, 90, (byte)0);
        layoutSectionBreakItem.addActionListener(new ShortcutListener(this));
        
        layoutHeaderItem = new JMenuItem(properties.getProperty(labels[113]), KeyEvent.VK_W);
        layoutHeaderItem.setName(labels[113]);
        bindMenuItemAction(layoutHeaderItem, 95, 91, (byte)0);
        layoutHeaderItem.addActionListener(new LayoutHeaderAction(this));
        
        layoutFooterItem = new JMenuItem(properties.getProperty(labels[133]), KeyEvent.VK_X);
        layoutFooterItem.setName(labels[133]);
        bindMenuItemAction(layoutFooterItem, 95, 92, (byte)0);
        layoutFooterItem.addActionListener(new ButtonClickListener3(this));
        
        layoutPageNumberItem = new JMenuItem(properties.getProperty(labels[127]), KeyEvent.VK_Y);
        layoutPageNumberItem.setName(labels[127]);
        bindMenuItemAction(layoutPageNumberItem, 95, 93, (byte)0);
        layoutPageNumberItem.addActionListener(new ButtonClickListener4(this));
        
        layoutLineSpacingItem = new JMenuItem(properties.getProperty(labels[73]), KeyEvent.VK_Z);
        layoutLineSpacingItem.setName(labels[73]);
        bindMenuItemAction(layoutLineSpacingItem, 95, 94, (byte)0);
        layoutLineSpacingItem.addActionListener(new PreferencesInputListener(this));
        
        // The layout submenu is filled in this order; the order of add calls alone decides what is
        // shown.
        layoutMenu.add(layoutPageBreakItem);
        layoutMenu.add(layoutMarginTopItem);
        layoutMenu.add(layoutMarginBottomItem);
        layoutMenu.add(layoutMarginLeftItem);
        layoutMenu.add(layoutMarginRightItem);
        layoutMenu.add(layoutPortraitItem);
        layoutMenu.add(layoutLandscapeItem);
        layoutMenu.add(layoutOneColumnItem);
        layoutMenu.add(layoutLineSpacingItem);
        
        // Spelling and grammar items
        spellingMenu = new JMenu(properties.getProperty(labels[41]));
        spellingMenu.setName(labels[41]);
        spellingMenu.setMnemonic('R');
        
        // Spelling items reuse command 95 with display codes 96 to 105, one per item in order, and
        // each also gets its own bar-bound listener.
        spellCheckItem = new JMenuItem(properties.getProperty(labels[60]), KeyEvent.VK_Q);
        spellCheckItem.setName(labels[60]);
        bindMenuItemAction(spellCheckItem, 95, 96, (byte)0);
        spellCheckItem.addActionListener(new ButtonClickListener5(this));
        
        spellNextItem = new JMenuItem(properties.getProperty(labels[119]), KeyEvent.VK_R);
        spellNextItem.setName(labels[119]);
        bindMenuItemAction(spellNextItem, 95, 97, (byte)0);
        spellNextItem.addActionListener(new ClickButtonAction2(this)); 
        
        spellPrevItem = new JMenuItem(properties.getProperty(labels[67]), KeyEvent.VK_S);
        spellPrevItem.setName(labels[67]);
        bindMenuItemAction(spellPrevItem, 95, 98, (byte)0);
        spellPrevItem.addActionListener(new SecondButtonListener2(this));  
        
        spellIgnoreItem = new JMenuItem(properties.getProperty(labels[58]), KeyEvent.VK_T);
        spellIgnoreItem.setName(labels[58]);
        bindMenuItemAction(spellIgnoreItem, 95, 99, (byte)0);
        spellIgnoreItem.addActionListener(new SecondButtonListener3(this));  
        
        spellAddItem = new JMenuItem(properties.getProperty(labels[53]), KeyEvent.VK_U);
        spellAddItem.setName(labels[53]);
        bindMenuItemAction(spellAddItem, 95, 100, (byte)0);
        spellAddItem.addActionListener(new TriggerButtonGListener2(this));
        
        spellSuggestItem = new JMenuItem(properties.getProperty(labels[25]), KeyEvent.VK_V);
        spellSuggestItem.setName(labels[25]);
        bindMenuItemAction(spellSuggestItem, 95, 101, (byte)0);
        spellSuggestItem.addActionListener(new GridClickListener(this));
        
        spellLanguageItem = new JMenuItem(properties.getProperty(labels[5]), KeyEvent.VK_W);
        spellLanguageItem.setName(labels[5]);
        bindMenuItemAction(spellLanguageItem, 95, 102, (byte)0);
        spellLanguageItem.addActionListener(new SpellLanguageAction(this));
        
        spellOptionsItem = new JMenuItem(properties.getProperty(labels[66]), KeyEvent.VK_X);
        spellOptionsItem.setName(labels[66]);
        bindMenuItemAction(spellOptionsItem, 95, 103, (byte)0);
        spellOptionsItem.addActionListener(new SpellOptionsAction(this));
        
        spellReportItem = new JMenuItem(properties.getProperty(labels[138]), KeyEvent.VK_Y);
        spellReportItem.setName(labels[138]);
        bindMenuItemAction(spellReportItem, 95, 104, (byte)0);
        spellReportItem.addActionListener(new SpellReportAction(this));
        
        spellClearItem = new JMenuItem(properties.getProperty(labels[28]), KeyEvent.VK_Z);
        spellClearItem.setName(labels[28]);
        bindMenuItemAction(spellClearItem, 95, 105, (byte)0);
        spellClearItem.addActionListener(new SpellClearAction(this)); 
        
        // spellingMenu collects all ten spelling items in the order their display codes were
        // assigned.
        spellingMenu.add(spellCheckItem);
        spellingMenu.add(spellNextItem);
        spellingMenu.add(spellPrevItem);
        spellingMenu.add(spellIgnoreItem);
        spellingMenu.add(spellAddItem);
        spellingMenu.add(spellSuggestItem);
        spellingMenu.add(spellLanguageItem);
        spellingMenu.add(spellOptionsItem);
        spellingMenu.add(spellReportItem);
        spellingMenu.add(spellClearItem);

        // Document menu action items
        toolsMacroItem = new JMenuItem(properties.getProperty(labels[107]), KeyEvent.VK_S);
        toolsMacroItem.setName(labels[107]);
        // The tools action items below each get one bar-bound listener and no dispatch codes.
        toolsMacroItem.addActionListener(new TriggerButtonAction(this));
        
        toolsOptionsItem = new JMenuItem(properties.getProperty(labels[4]), KeyEvent.VK_T);
        toolsOptionsItem.setName(labels[4]);
        // Options, customize, word count, auto-save, plugins and log items are added to
        // documentMenu, not toolsMenu.
        toolsOptionsItem.addActionListener(new BButtonClickListener(this));
        
        toolsCustomizeItem = new JMenuItem(properties.getProperty(labels[90]), KeyEvent.VK_U);
        toolsCustomizeItem.setName(labels[90]);
        toolsCustomizeItem.addActionListener(new SecondButtonListener(this));
        
        toolsWordCountItem = new JMenuItem(properties.getProperty(labels[45]), KeyEvent.VK_V);
        toolsWordCountItem.setName(labels[45]);
        toolsWordCountItem.addActionListener(new KButtonActionListener(this));
        
        toolsAutoSaveItem = new JMenuItem(properties.getProperty(labels[47]), KeyEvent.VK_W);
        toolsAutoSaveItem.setName(labels[47]);
        toolsAutoSaveItem.addActionListener(new ToolsAutoSaveAction(this));
        
        toolsPluginsItem = new JMenuItem(properties.getProperty(labels[146]), KeyEvent.VK_X);
        toolsPluginsItem.setName(labels[146]);
        toolsPluginsItem.addActionListener(new TriggerButtonMListener(this));
        
        toolsLogItem = new JMenuItem(properties.getProperty(labels[85]), KeyEvent.VK_Y);
        toolsLogItem.setName(labels[85]);
        toolsLogItem.addActionListener(new ToolsActionListener(this));
        
        // Bookmark menu items
        bookmarkMenu = new JMenu(properties.getProperty(labels[36]));
        // Bookmark items get only a KeyDispatchAction, with command 114 and display codes 115 to
        // 124 in menu order, and no separate listener.
        bookmarkMenu.setName(labels[36]);
        bookmarkMenu.setMnemonic('Z');
        
        bookmarkAddItem = new JMenuItem(properties.getProperty(labels[42]), KeyEvent.VK_Q);
        bookmarkAddItem.setName(labels[42]);
        bindMenuItemAction(bookmarkAddItem, 114, 115, (byte)0);
        
        bookmarkNextItem = new JMenuItem(properties.getProperty(labels[48]), KeyEvent.VK_R);
        bookmarkNextItem.setName(labels[48]);
        bindMenuItemAction(bookmarkNextItem, 114, 116, (byte)0);
        
        bookmarkPrevItem = new JMenuItem(properties.getProperty(labels[130]), KeyEvent.VK_S);
        bookmarkPrevItem.setName(labels[130]);
        bindMenuItemAction(bookmarkPrevItem, 114, 117, (byte)0);
        
        bookmarkGotoItem = new JMenuItem(properties.getProperty(labels[71]), KeyEvent.VK_T);
        bookmarkGotoItem.setName(labels[71]);
        bindMenuItemAction(bookmarkGotoItem, 114, 118, (byte)0);
        
        bookmarkRemoveItem = new JMenuItem(properties.getProperty(labels[32]), KeyEvent.VK_U);
        bookmarkRemoveItem.setName(labels[32]);
        bindMenuItemAction(bookmarkRemoveItem, 114, 119, (byte)0);
        
        bookmarkListItem = new JMenuItem(properties.getProperty(labels[137]), KeyEvent.VK_V);
        bookmarkListItem.setName(labels[137]);
        bindMenuItemAction(bookmarkListItem, 114, 120, (byte)0);
        
        bookmarkRenameItem = new JMenuItem(properties.getProperty(labels[77]), KeyEvent.VK_W);
        bookmarkRenameItem.setName(labels[77]);
        bindMenuItemAction(bookmarkRenameItem, 114, 121, (byte)0);
        
        bookmarkExportItem = new JMenuItem(properties.getProperty(labels[102]), KeyEvent.VK_X);
        bookmarkExportItem.setName(labels[102]);
        bindMenuItemAction(bookmarkExportItem, 114, 122, (byte)0);
        
        bookmarkImportItem = new JMenuItem(properties.getProperty(labels[108]), KeyEvent.VK_Y);
        bookmarkImportItem.setName(labels[108]);
        bindMenuItemAction(bookmarkImportItem, 114, 123, (byte)0);
        
        bookmarkClearItem = new JMenuItem(properties.getProperty(labels[172]), KeyEvent.VK_Z);
        bookmarkClearItem.setName(labels[172]);
        bindMenuItemAction(bookmarkClearItem, 114, 124, (byte)0);

        bookmarkMenu.add(bookmarkAddItem);
        bookmarkMenu.add(bookmarkNextItem);
        bookmarkMenu.add(bookmarkPrevItem);
        bookmarkMenu.add(bookmarkGotoItem);
        bookmarkMenu.add(bookmarkRemoveItem);
        bookmarkMenu.add(bookmarkListItem);
        bookmarkMenu.add(bookmarkRenameItem);
        bookmarkMenu.add(bookmarkExportItem);
        bookmarkMenu.add(bookmarkImportItem);
        bookmarkMenu.add(bookmarkClearItem);
        
        // The Document menu shows the font-size pair, a separator, tables, border, layout, the six
        // tools items, another separator, and then the bookmark submenu.
        documentMenu.add(fontSizeIncreaseItem);
        documentMenu.add(fontSizeDecreaseItem);
        documentMenu.addSeparator();
        documentMenu.add(tableMenu);
        documentMenu.add(tableBorderItem);
        documentMenu.add(layoutMenu);
        documentMenu.add(toolsOptionsItem);
        documentMenu.add(toolsCustomizeItem);
        documentMenu.add(toolsWordCountItem);
        documentMenu.add(toolsAutoSaveItem);
        documentMenu.add(toolsPluginsItem);
        documentMenu.add(toolsLogItem);
        documentMenu.addSeparator();
        documentMenu.add(bookmarkMenu);      
        
        // Tools menu items
        helpContentsItem = new JMenuItem(properties.getProperty(labels[46]), KeyEvent.VK_N);
        // These help items are added to toolsMenu later, not to helpMenu; each gets its own
        // bar-bound listener.
        helpContentsItem.setName(labels[46]);
        helpContentsItem.addActionListener(new ShowWindowListener2(this));
        
        // The only item here built without a mnemonic argument, so no mnemonic is set.
        helpIndexItem = new JMenuItem(properties.getProperty(labels[76]));
        helpIndexItem.setName(labels[76]);
        helpIndexItem.addActionListener(new ShowDialogListener4(this));
        
        helpSearchItem = new JMenuItem(properties.getProperty(labels[152]), KeyEvent.VK_P);
        helpSearchItem.setName(labels[152]);
        helpSearchItem.addActionListener(new OpenDialogAction2(this));
        
        helpTipsItem = new JMenuItem(properties.getProperty(labels[68]), KeyEvent.VK_Q);
        helpTipsItem.setName(labels[68]);
        helpTipsItem.addActionListener(new OpenDialogActionListener(this));
        
        helpResourcesMenu = new JMenu(properties.getProperty(labels[83]));
        helpResourcesMenu.setName(labels[83]);
        // Resources submenu items dispatch command 134 with display codes 135 to 141, one per item
        // in menu order.
        helpResourcesMenu.setMnemonic('S');
        
        helpCheckUpdatesItem = new JMenuItem(properties.getProperty(labels[103]), KeyEvent.VK_U);
        helpCheckUpdatesItem.setName(labels[103]);
        bindMenuItemAction(helpCheckUpdatesItem, 134, 135, (byte)0);

        helpReleaseNotesItem = new JMenuItem(properties.getProperty(labels[128]), KeyEvent.VK_V);
        helpReleaseNotesItem.setName(labels[128]);
        bindMenuItemAction(helpReleaseNotesItem, 134, 136, (byte)0);
        
        helpLicenseItem = new JMenuItem(properties.getProperty(labels[72]), KeyEvent.VK_W);
        helpLicenseItem.setName(labels[72]);
        bindMenuItemAction(helpLicenseItem, 134, 137, (byte)0);
        
        helpFeedbackItem = new JMenuItem(properties.getProperty(labels[21]), KeyEvent.VK_X);
        helpFeedbackItem.setName(labels[21]);
        bindMenuItemAction(helpFeedbackItem, 134, 138, (byte)0);
        
        helpBugReportItem = new JMenuItem(properties.getProperty(labels[143]), KeyEvent.VK_Y);
        helpBugReportItem.setName(labels[143]);
        bindMenuItemAction(helpBugReportItem, 134, 139, (byte)0);
        
        helpForumItem = new JMenuItem(properties.getProperty(labels[65]), KeyEvent.VK_Z);
        helpForumItem.setName(labels[65]);
        bindMenuItemAction(helpForumItem, 134, 140, (byte)0);
        
        helpSupportItem = new JMenuItem(properties.getProperty(labels[37]), KeyEvent.VK_3);
        helpSupportItem.setName(labels[37]);
        bindMenuItemAction(helpSupportItem, 134, 141, (byte)0);
        
        helpResourcesMenu.add(helpCheckUpdatesItem);
        helpResourcesMenu.add(helpReleaseNotesItem);
        helpResourcesMenu.add(helpLicenseItem);
        helpResourcesMenu.add(helpFeedbackItem);
        helpResourcesMenu.add(helpBugReportItem);
        helpResourcesMenu.add(helpForumItem);
        helpResourcesMenu.add(helpSupportItem);

        // Language submenu setup
        languageMenu = new JMenu(properties.getProperty(labels[18]));
        // The language menu also holds the theme submenu, so theme choices are reached through
        // Tools.
        languageMenu.setName(labels[18]);
        languageMenu.setMnemonic('U');
        
        languageDefaultItem = new JMenuItem(properties.getProperty(labels[149]), KeyEvent.VK_V);
        languageDefaultItem.setName(labels[149]);
        // TileCell.mainView is read at this moment, so if it is still unset the listener keeps
        // null. The other language and theme items pass null outright and differ only by codes 2
        // to 6.
        languageDefaultItem.addActionListener(new MainFrame3ActionListener(TileCell.mainView, 1));
        
        languageEnglishItem = new JMenuItem(properties.getProperty(labels[116]), KeyEvent.VK_W);
        languageEnglishItem.setName(labels[116]);
        languageEnglishItem.addActionListener(new MainFrame3ActionListener(null, 2));
        
        languageFrenchItem = new JMenuItem(properties.getProperty(labels[141]), KeyEvent.VK_X);
        languageFrenchItem.setName(labels[141]);
        languageFrenchItem.addActionListener(new MainFrame3ActionListener(null, 3));

        languageGermanItem = new JMenuItem(properties.getProperty(labels[0]), KeyEvent.VK_Y);
        languageGermanItem.setName(labels[0]);
        languageGermanItem.addActionListener(new MainFrame3ActionListener(null, 4));
        
        // Theme submenu setup
        themeMenu = new JMenu(properties.getProperty(labels[170]));
        themeMenu.setName(labels[170]);
        themeMenu.setMnemonic('Z');

        // Radio items are created with a label only; setMnemonic is called afterwards with a char,
        // which Swing converts to a key code.
        lightThemeItem = new JRadioButtonMenuItem(properties.getProperty(labels[160]));
        lightThemeItem.setName(labels[160]);
        lightThemeItem.setMnemonic('Y');
        lightThemeItem.addActionListener(new MainFrame3ActionListener(null, 5));
        
        darkThemeItem = new JRadioButtonMenuItem(properties.getProperty(labels[34]));
        darkThemeItem.setName(labels[34]);
        darkThemeItem.setMnemonic('Z');
        darkThemeItem.addActionListener(new MainFrame3ActionListener(null, 6));

        // Adding both items to one group means selecting one deselects the other.
        themeGroup = new ButtonGroup();
        themeGroup.add(lightThemeItem);
        themeGroup.add(darkThemeItem);
        
        themeMenu.add(lightThemeItem);
        themeMenu.add(darkThemeItem);

        // The menu listener fires when the theme submenu is opened or closed, and reaches the
        // radio items through getLightThemeItem and getDarkThemeItem.
        themeMenu.addMenuListener(new ViewMenuSelectionListener(this));
        
        // Add items to language submenu
        languageMenu.add(languageDefaultItem);
        // The language submenu receives the default and French items, then the theme submenu.
        languageMenu.add(languageFrenchItem);

        languageMenu.add(themeMenu);
         
        // About menu items
        aboutMenu = new JMenu(properties.getProperty(labels[96]));
        // About items and license items get names and mnemonics but no listeners here; they are
        // grouped into aboutMenu and aboutLicenseMenu.
        aboutMenu.setName(labels[96]);
        aboutMenu.setMnemonic('V');
        
        aboutInfoItem = new JMenuItem(properties.getProperty(labels[154]), KeyEvent.VK_W);
        aboutInfoItem.setName(labels[154]);

        aboutVersionItem = new JMenuItem(properties.getProperty(labels[171]), KeyEvent.VK_X);
        aboutVersionItem.setName(labels[171]);

        aboutCreditsItem = new JMenuItem(properties.getProperty(labels[8]), KeyEvent.VK_Y);
        aboutCreditsItem.setName(labels[8]);
        
        aboutLicenseMenu = new JMenu(properties.getProperty(labels[169]));
        // The license submenu is placed under aboutMenu after a separator.
        aboutLicenseMenu.setName(labels[169]);
        aboutLicenseMenu.setMnemonic('Z');
        
        licenseMitItem = new JMenuItem(properties.getProperty(labels[139]), KeyEvent.VK_T);
        licenseMitItem.setName(labels[139]);

        licenseGplItem = new JMenuItem(properties.getProperty(labels[158]), KeyEvent.VK_U);
        licenseGplItem.setName(labels[158]);

        licenseApacheItem = new JMenuItem(properties.getProperty(labels[26]), KeyEvent.VK_V);
        licenseApacheItem.setName(labels[26]);

        licenseBsdItem = new JMenuItem(properties.getProperty(labels[135]), KeyEvent.VK_W);
        licenseBsdItem.setName(labels[135]);

        licenseMplItem = new JMenuItem(properties.getProperty(labels[124]), KeyEvent.VK_X);
        licenseMplItem.setName(labels[124]);

        licenseOtherItem = new JMenuItem(properties.getProperty(labels[156]), KeyEvent.VK_Y);
        licenseOtherItem.setName(labels[156]);

        licenseNoneItem = new JMenuItem(properties.getProperty(labels[101]), KeyEvent.VK_Z);
        licenseNoneItem.setName(labels[101]);
        
        aboutLicenseMenu.add(licenseMitItem);
        aboutLicenseMenu.add(licenseGplItem);
        aboutLicenseMenu.add(licenseApacheItem);
        aboutLicenseMenu.add(licenseBsdItem);
        aboutLicenseMenu.add(licenseMplItem);
        aboutLicenseMenu.add(licenseOtherItem);
        aboutLicenseMenu.add(licenseNoneItem);
        
        aboutMenu.add(aboutInfoItem);
        aboutMenu.add(aboutVersionItem);
        aboutMenu.add(aboutCreditsItem);
        aboutMenu.addSeparator();
        aboutMenu.add(aboutLicenseMenu);
        
        // Window menu
        windowMenu = new JMenu(properties.getProperty(labels[74]));
        // Window menu items get names and mnemonics only and are gathered into windowMenu.
        windowMenu.setName(labels[74]);
        windowMenu.setMnemonic('W');

        windowNewItem = new JMenuItem(properties.getProperty(labels[9]), KeyEvent.VK_A);
        windowNewItem.setName(labels[9]);
        
        windowCloseAllItem = new JMenuItem(properties.getProperty(labels[164]), KeyEvent.VK_V);
        windowCloseAllItem.setName(labels[164]);
        
        windowCascadeItem = new JMenuItem(properties.getProperty(labels[161]), KeyEvent.VK_S);
        windowCascadeItem.setName(labels[161]);

        windowMenu.add(windowNewItem);
        windowMenu.add(windowCloseAllItem);
        windowMenu.add(windowCascadeItem);
        
        // Export menu items
        exportMenu = new JMenu(properties.getProperty(labels[88]));
        // The export submenu is added to toolsMenu; each of its three items gets a bar-bound
        // listener.
        exportMenu.setName(labels[88]);
        exportMenu.setMnemonic('X');

        exportPdfItem = new JMenuItem(properties.getProperty(labels[6]), KeyEvent.VK_U);
        exportPdfItem.setName(labels[6]);
        exportPdfItem.addActionListener(new NewWindowListener(this));

        exportHtmlItem = new JMenuItem(properties.getProperty(labels[75]), KeyEvent.VK_V);
        exportHtmlItem.setName(labels[75]);
        exportHtmlItem.addActionListener(new OpenDialogListener3(this));

        exportTextItem = new JMenuItem(properties.getProperty(labels[157]), KeyEvent.VK_W);
        exportTextItem.setName(labels[157]);
        exportTextItem.addActionListener(new NewWindowListener2(this));

        exportMenu.add(exportPdfItem);
        exportMenu.add(exportHtmlItem);
        exportMenu.add(exportTextItem);
        
        // Export-item in tools menu
        toolsExportItem = new JMenuItem(properties.getProperty(labels[111]), KeyEvent.VK_Z);
        // This stand-alone export item sits at the bottom of toolsMenu, after the export submenu.
        toolsExportItem.setName(labels[111]);
        toolsExportItem.addActionListener(new DialogOpenListener2(this));
        
        // The Tools menu collects the four help items, the resources and language submenus, the
        // export submenu, and the stand-alone export item, split by separators.
        toolsMenu.add(helpContentsItem);
        toolsMenu.add(helpIndexItem);
        toolsMenu.add(helpSearchItem);
        toolsMenu.add(helpTipsItem);
        toolsMenu.addSeparator();
        toolsMenu.add(helpResourcesMenu);
        toolsMenu.add(languageMenu);
        toolsMenu.addSeparator();
        toolsMenu.add(exportMenu);
        toolsMenu.addSeparator();
        toolsMenu.add(toolsExportItem);
        
        profileLoadItem = new JMenuItem(properties.getProperty(labels[1]), KeyEvent.VK_W);
        // Profile items get names and mnemonics only and are collected into profileMenu.
        profileLoadItem.setName(labels[1]);
        
        profileSaveItem = new JMenuItem(properties.getProperty(labels[163]), KeyEvent.VK_R);
        profileSaveItem.setName(labels[163]);
        
        profileResetItem = new JMenuItem(properties.getProperty(labels[81]), KeyEvent.VK_G);
        profileResetItem.setName(labels[81]);
        
        profileMenu.add(profileLoadItem);
        profileMenu.add(profileSaveItem);
        profileMenu.add(profileResetItem);

        helpWebsiteItem = new JMenuItem(properties.getProperty(labels[70]), KeyEvent.VK_H);
        helpWebsiteItem.setName(labels[70]);
        // The website item is added to the help menu in every case; the other three depend on the
        // settings below.
        helpWebsiteItem.addActionListener(new OpenFileAction(this));

        helpDebugItem = new JMenuItem(properties.getProperty(labels[134]), KeyEvent.VK_R);
        helpDebugItem.setName(labels[134]);
        // When debugging is disabled the item is greyed out and gets no listener, so it cannot be
        // triggered even if shown.
        if (Settings.isDebugDisabled())
            helpDebugItem.setEnabled(false);
        else
            helpDebugItem.addActionListener(new DebugListener(this));

        helpUpdateCheckItem = new JMenuItem(properties.getProperty(labels[22]), KeyEvent.VK_U);
        helpUpdateCheckItem.setName(labels[22]);
        helpUpdateCheckItem.addActionListener(new DebugListener2(this));

        helpAboutItem = new JMenuItem(properties.getProperty(labels[115]), KeyEvent.VK_A);
        helpAboutItem.setName(labels[115]);
        helpAboutItem.addActionListener(new DebugListener2(this));
        
        helpMenu.add(helpWebsiteItem);
        // The help menu contents depend on Settings.updateCheckEnabled. If it is true, the menu
        // shows website, update check (enabled) and about. If it is false, it shows website,
        // debug, update check (disabled) and about.
        if (!Settings.updateCheckEnabled)
            helpMenu.add(helpDebugItem);
        helpUpdateCheckItem.setEnabled(Settings.updateCheckEnabled);
        helpMenu.add(helpUpdateCheckItem);
        helpMenu.add(helpAboutItem);
        
        // Add menus to menubar
        add(fileMenu);
        add(editMenu);
        add(viewMenu);
        add(insertMenu);
        add(formatMenu);
        add(documentMenu);
        add(toolsMenu);
        add(helpMenu); 
        // This must run after the menus are created, because it attaches listeners to editMenu,
        // viewMenu, formatMenu and helpMenu and would fail with a null menu otherwise.
        addMenuListeners();
    }

    /**
     * Attaches one MenuListener to each of four top-level menus. Each listener receives this bar,
     * through which the static accessors reach the items it works with.
     */
    void addMenuListeners() {
        // Set up menu state listeners
        editMenu.addMenuListener(new MenuStateListener(this));
        viewMenu.addMenuListener(new EditMenuListener(this));
        formatMenu.addMenuListener(new MenuEnablingListener(this));
        helpMenu.addMenuListener(new HelpMenuListener(this));
    }
    
    /**
     * Binds a dispatching action with the given codes to a menu item
     * @param item The menu item to bind
     * @param command Command code
     * @param displayType Display type
     * @param targetView Unused
     */
    void bindMenuItemAction(JMenuItem item, Integer command, Integer displayType, byte targetView) {
        // The command and display codes are boxed Integers handed to one new KeyDispatchAction per
        // item, so items sharing a code pair still get separate listener objects.
        item.addActionListener(new KeyDispatchAction(this, command, displayType));
    }

    /**
     * Stores the code as the item's action command, which every ActionEvent from the item carries,
     * and attaches a new listener that wraps the target.
     */
    void bindCommandItem(JMenuItem item, int action, Object target) {
        item.setActionCommand(Integer.toString(action));
        item.addActionListener(new MethodInvokingListener(target));
    }
    
    /**
     * Same as bindCommandItem except that the boolean flag is passed to the listener constructor
     * as well.
     */
    void bindToggleItem(JMenuItem item, int stateVar, Object target, boolean enabled) {
        item.setActionCommand(Integer.toString(stateVar));
        item.addActionListener(new MethodInvokingListener(target, enabled));
    }
    
    /**
     * Applies the specified attributes to a drawing element
     * @param draw The drawing element to modify
     */
    void applyAttributes(Drawing draw) {
        // Tests the drawing's own type first and then, in the final branch, the type of its
        // element. The first matching instanceof wins, so reordering the branches changes which
        // setters run for a type that matches more than one test.
        if (draw instanceof ImageElement) {
            // Each branch builds a ColorChooserDialog for the drawing and checks isConfirmed right
            // after construction; setters run only on confirmation.
            ColorChooserDialog scd = new ColorChooserDialog(draw);
            // Image elements take colour, transparency, value, count and text. getValue and
            // getCount are narrowed to byte, so a result above 127 wraps, for example 200 becomes
            // -56.
            if (scd != null && scd.isConfirmed()) {
                ((ImageElement) draw).setColor(scd.getColor());
                ((ImageElement) draw).setTransparency(scd.getTransparency());
                ((ImageElement) draw).setValue((byte) scd.getValue());
                ((ImageElement) draw).setCount((byte) scd.getCount());
                ((ImageElement) draw).setText(scd.getText());
            }
        } else if (draw instanceof ArcElement) {
            // Arc elements take the same values as images except the text.
            ColorChooserDialog scd = new ColorChooserDialog(draw);
            if (scd != null && scd.isConfirmed()) {
                ((ArcElement) draw).setColor(scd.getColor());
                ((ArcElement) draw).setTransparency(scd.getTransparency());
                ((ArcElement) draw).setValue((byte) scd.getValue());
                ((ArcElement) draw).setCount((byte) scd.getCount());
            }
        } else if (draw instanceof HslColorModel) {
            // The HSL model takes the image set plus the dialog's mode.
            ColorChooserDialog scd = new ColorChooserDialog(draw);
            if (scd != null && scd.isConfirmed()) {
                ((HslColorModel) draw).setColor(scd.getColor());
                ((HslColorModel) draw).setTransparency(scd.getTransparency());
                ((HslColorModel) draw).setValue((byte) scd.getValue());
                ((HslColorModel) draw).setCount((byte) scd.getCount());
                ((HslColorModel) draw).setText(scd.getText());
                ((HslColorModel) draw).setMode(scd.getMode());
            }
        } else if (draw instanceof CmykColorModel) {
            // The CMYK model, image drawings, and the formula and group drawings below copy only
            // colour and transparency, plus text for the last two.
            ColorChooserDialog scd = new ColorChooserDialog(draw);
            if (scd != null && scd.isConfirmed()) {
                ((CmykColorModel) draw).setColor(scd.getColor());
                ((CmykColorModel) draw).setTransparency(scd.getTransparency());
            }
        } else if (draw instanceof ImageDrawing) {
            ColorChooserDialog scd = new ColorChooserDialog(draw);
            if (scd != null && scd.isConfirmed()) {
                ((ImageDrawing) draw).setColor(scd.getColor());
                ((ImageDrawing) draw).setTransparency(scd.getTransparency());
            }
        } else if (draw instanceof FormulaElement) {
            ColorChooserDialog scd = new ColorChooserDialog(draw);
            if (scd != null && scd.isConfirmed()) {
                ((FormulaElement) draw).setColor(scd.getColor());
                ((FormulaElement) draw).setTransparency(scd.getTransparency());
                ((FormulaElement) draw).setText(scd.getText());
            }
        } else if (draw instanceof GroupDrawing) {
            ColorChooserDialog scd = new ColorChooserDialog(draw);
            if (scd != null && scd.isConfirmed()) {
                ((GroupDrawing) draw).setColor(scd.getColor());
                ((GroupDrawing) draw).setTransparency(scd.getTransparency());
                ((GroupDrawing) draw).setText(scd.getText());
            }
        } else if (draw.getElement(false) instanceof RotatableShape) {
            // Chart-like shapes skip the colour dialog and go to the series dialog; this branch
            // calls getElement(false) once, and the final branch calls it again.
            editAttributes(draw);
        } else {
            // When no drawing type matched, dispatch moves to the element; if the element matches
            // nothing either, only the repaint below happens.
            DrawableElement elem = draw.getElement(false);
            if (elem instanceof ColorSpaceRgb) {
                ColorChooserDialog scd = new ColorChooserDialog(draw);
                if (scd != null && scd.isConfirmed()) {
                    ((ColorSpaceRgb) elem).setColor(scd.getColor());
                    ((ColorSpaceRgb) elem).setTransparency(scd.getTransparency());
                    ((ColorSpaceRgb) elem).setValue((byte) scd.getValue());
                }
            } else if (elem instanceof ColorSpaceHsb) {
                ColorChooserDialog scd = new ColorChooserDialog(draw);
                if (scd != null && scd.isConfirmed()) {
                    ((ColorSpaceHsb) elem).setColor(scd.getColor());
                    ((ColorSpaceHsb) elem).setTransparency(scd.getTransparency());
                    ((ColorSpaceHsb) elem).setValue((byte) scd.getValue());
                }
            } else if (elem instanceof PenStyle) {
                // The pen style takes colour and uses the dialog's value as its style byte, with
                // no transparency.
                ColorChooserDialog scd = new ColorChooserDialog(draw);
                if (scd != null && scd.isConfirmed()) {
                    ((PenStyle) elem).setColor(scd.getColor());
                    ((PenStyle) elem).setStyle((byte) scd.getValue());
                }
            } else if (elem instanceof ColorSpaceCmyk) {
                ColorChooserDialog scd = new ColorChooserDialog(draw);
                if (scd != null && scd.isConfirmed()) {
                    ((ColorSpaceCmyk) elem).setColor(scd.getColor());
                    ((ColorSpaceCmyk) elem).setTransparency(scd.getTransparency());
                    ((ColorSpaceCmyk) elem).setValue((byte) scd.getValue());
                }
            } else if (elem instanceof ColorSpaceYuv) {
                ColorChooserDialog scd = new ColorChooserDialog(draw);
                if (scd != null && scd.isConfirmed()) {
                    ((ColorSpaceYuv) elem).setColor(scd.getOffset());
                    ((ColorSpaceYuv) elem).setTransparency(scd.getTransparency());
                    ((ColorSpaceYuv) elem).setValue((byte) scd.getValue());
                }
            } else if (elem instanceof ColorSpaceLab) {
                ColorChooserDialog scd = new ColorChooserDialog(draw);
                if (scd != null && scd.isConfirmed()) {
                    ((ColorSpaceLab) elem).setColor(scd.getColor());
                    ((ColorSpaceLab) elem).setTransparency(scd.getTransparency());
                    ((ColorSpaceLab) elem).setValue((byte) scd.getValue());
                }
            } else if (elem instanceof ColorSpaceXyz) {
                // The XYZ element takes the widest set: colour, transparency, value, count, text,
                // and the check box state boxed as a Boolean.
                ColorChooserDialog scd = new ColorChooserDialog(draw);
                if (scd != null && scd.isConfirmed()) {
                    ((ColorSpaceXyz) elem).setColor(scd.getColor());
                    ((ColorSpaceXyz) elem).setTransparency(scd.getTransparency());
                    ((ColorSpaceXyz) elem).setValue((byte) scd.getValue());
                    ((ColorSpaceXyz) elem).setCount((byte) scd.getCount());
                    ((ColorSpaceXyz) elem).setText(scd.getText());
                    ((ColorSpaceXyz) elem).setOptionChecked(Boolean.valueOf(scd.isChecked()));
                }
            } else if (elem instanceof EmptyShape) {
                // The empty shape receives transparency through setAlpha and the value through
                // setType.
                ColorChooserDialog scd = new ColorChooserDialog(draw);
                if (scd != null && scd.isConfirmed()) {
                    ((EmptyShape) elem).setColor(scd.getColor());
                    ((EmptyShape) elem).setAlpha(scd.getTransparency());
                    ((EmptyShape) elem).setType((byte) scd.getValue());
                }
            } else if (elem instanceof CellView) {
                ColorChooserDialog scd = new ColorChooserDialog(draw);
                if (scd != null && scd.isConfirmed()) {
                    ((CellView) elem).setColor(scd.getColor());
                    ((CellView) elem).setTransparency(scd.getTransparency());
                }
            } else if (elem instanceof ColorSpaceAlphaHsb) {
                ColorChooserDialog scd = new ColorChooserDialog(draw);
                if (scd != null && scd.isConfirmed()) {
                    ((ColorSpaceAlphaHsb) elem).setColor(scd.getColor());
                    ((ColorSpaceAlphaHsb) elem).setTransparency(scd.getTransparency());
                }
            } else if (elem instanceof SizedElement) {
                // Sized elements take only the dialog's width and height, and this is the only
                // branch that also calls update on the drawing.
                ColorChooserDialog scd = new ColorChooserDialog(draw);
                if (scd != null && scd.isConfirmed()) {
                    ((SizedElement) elem).resize(scd.getImageWidth(), scd.getImageHeight());
                    // Called after resize, so the drawing recomputes from the element's new size.
                    draw.update();
                }
            } else if (elem instanceof ButtonView) {
                ColorChooserDialog scd = new ColorChooserDialog(draw);
                if (scd != null && scd.isConfirmed()) {
                    ((ButtonView) elem).setColor(scd.getColor());
                    ((ButtonView) elem).setTransparency(scd.getTransparency());
                    ((ButtonView) elem).setValue((byte) scd.getValue());
                    ((ButtonView) elem).setCount((byte) scd.getCount());
                    ((ButtonView) elem).setText(scd.getText());
                    ((ButtonView) elem).setOptionChecked(Boolean.valueOf(scd.isChecked()));
                }
            } else if (elem instanceof ChartView) {
                ColorChooserDialog scd = new ColorChooserDialog(draw);
                if (scd != null && scd.isConfirmed()) {
                    ((ChartView) elem).setColor(scd.getColor());
                    ((ChartView) elem).setTransparency(scd.getTransparency());
                }
            } else if (elem instanceof GridShape) {
                // The grid shape's border comes from the shared Preferences instance rather than
                // from the dialog.
                ColorChooserDialog scd = new ColorChooserDialog(draw);
                if (scd != null && scd.isConfirmed()) {
                    ((GridShape) elem).setColor(scd.getColor());
                    ((GridShape) elem).setTransparency(scd.getTransparency());
                    ((GridShape) elem).setValue((byte) scd.getValue());
                    ((GridShape) elem).setBorder(Preferences.instance.border);
                }
            }
        }
        // The main view is repainted after every branch, including when the dialog was cancelled
        // or no type matched.
        TileCell.mainView.repaint();
    }

    /**
     * Casts the drawing's element to RotatableShape without checking, so callers must pass a
     * drawing whose element has that type, or a ClassCastException follows. applyAttributes checks
     * this before calling.
     */
    public void editAttributes(Drawing drawing) {
        // Open a SeriesDialog
        RotatableShape cshape = (RotatableShape) drawing.getElement(false);
        // The dialog is built from the current shape, and its fields are read after setVisible
        // returns.
        SeriesDialog cd = new SeriesDialog(cshape);
        cd.setVisible(true);
        // Nothing on the shape changes unless the dialog reports confirmation.
        if (cd.confirmed) {
            // Clearing first makes the dialog's series replace the old ones instead of adding to
            // them.
            cshape.clearSeries();
            int intT;
            // Reads values, colors and names at the same index for count entries, so each array
            // must hold at least count elements.
            for(int i = 0  ; i < cd.count ; i++) {
                cshape.addSeries(cd.values[i],
                     cd.colors[i],
                     cd.names[i]);
            }
            cshape.setLabelText(cd.labelText);
            cshape.setFillColor(cd.fillColor);
            // Turns a transparency percentage into an alpha value where larger means more opaque.
            // For example, 40 gives 255 - round(255 * 40 / 100) = 255 - 102 = 153; 0 gives 255 and
            // 100 gives 0.
            intT = 255 - Math.round(255 * cd.transparency / 100);
            cshape.setAlpha(intT);
            cshape.setShowChecked(cd.showChecked);
            cshape.setKind(cd.kind);
            cshape.setCaption(cd.caption);
            cshape.setSubtitle(cd.subtitle);
            // Marked changed last, after every setter above has run.
            cshape.setChanged(true);
        }
    }

    /**
     * Recursively localizes all menus in this menu bar using the provided properties
     * @param component The component to localize
     */
    private void localizeComponent(java.awt.Component component) {
        // From the bar, only JMenu children are followed, so only menus that were added to the
        // bar, and whatever they contain, get relabelled.
        if (component instanceof JMenuBar) {
            for (int i = 0; i < ((JMenuBar) component).getComponentCount(); i++) {
                java.awt.Component comp = ((JMenuBar) component).getComponent(i);
                if (comp instanceof JMenu) {
                    localizeComponent(comp);
                }
            }
        } else if (component instanceof JMenu) {
            // The JMenu test must come before the JMenuItem test, because JMenu extends JMenuItem;
            // in the other order submenus would be relabelled but their items never visited.
            JMenu menu = (JMenu) component;
            // The component's name is the property key, and the "" default keeps trim() from
            // failing when the key is missing, leaving the label empty.
            menu.setText(properties.getProperty(menu.getName(), "").trim());
            
            // Recursively localize menu items
            for (int i = 0; i < menu.getItemCount(); i++) {
                // getItem returns null for separators, and the recursive call ignores null because
                // no instanceof test matches it.
                JMenuItem item = menu.getItem(i);
                localizeComponent(item);
            }
        } else if (component instanceof JMenuItem) {
            JMenuItem item = (JMenuItem) component;
            // Plain items, check boxes and radio items all land here, and are trimmed the same way
            // as menus.
            item.setText(properties.getProperty(item.getName(), "").trim());
        }
    }

    /**
     * Reloads the properties and localizes all menu items in this menu bar
     */
    public void reloadLabels() {
        // Replaces the stored table before walking the bar, so every label reads the new
        // properties and getProperties returns the new table afterwards.
        this.properties = PropertyLoader.getInstance().getProperties();
        // The walk starts from this bar; components not reachable from it keep their current text.
        localizeComponent(this);
    }

    // Accessors used by the menu listeners
    static MainFrame3 getOwner(AppMenuBar menuBar) {
        // Returns the frame given to the constructor.
        return menuBar.owner;
    }

    static Properties getProperties(AppMenuBar menuBar) {
        // Returns the table current at call time; callers that keep the reference still hold the
        // old table after reloadLabels.
        return menuBar.properties;
    }

    static JRadioButtonMenuItem getLightThemeItem(AppMenuBar menuBar) {
        // The light and dark theme items belong to one ButtonGroup, so at most one of them reports
        // selected.
        return menuBar.lightThemeItem;
    }

    static JRadioButtonMenuItem getDarkThemeItem(AppMenuBar menuBar) {
        return menuBar.darkThemeItem;
    }

    static JMenuItem getEditUndoItem(AppMenuBar menuBar) {
        // The edit-menu accessors return the items created in initMenus; they are null only if
        // called before construction finishes.
        return menuBar.editUndoItem;
    }

    static JMenuItem getEditRedoItem(AppMenuBar menuBar) {
        return menuBar.editRedoItem;
    }

    static JMenuItem getEditCutItem(AppMenuBar menuBar) {
        return menuBar.editCutItem;
    }

    static JMenuItem getEditCopyItem(AppMenuBar menuBar) {
        return menuBar.editCopyItem;
    }

    static JMenuItem getEditPasteItem(AppMenuBar menuBar) {
        return menuBar.editPasteItem;
    }

    static JMenuItem getEditDeleteItem(AppMenuBar menuBar) {
        return menuBar.editDeleteItem;
    }

    static JMenuItem getEditSelectAllItem(AppMenuBar menuBar) {
        return menuBar.editSelectAllItem;
    }

    static JMenuItem getViewZoomInItem(AppMenuBar menuBar) {
        // The zoom and size accessors return items whose listeners were bound to this same bar.
        return menuBar.viewZoomInItem;
    }

    static JMenuItem getViewActualSizeItem(AppMenuBar menuBar) {
        return menuBar.viewActualSizeItem;
    }

    static JMenuItem getViewZoomOutItem(AppMenuBar menuBar) {
        return menuBar.viewZoomOutItem;
    }

    static JMenuItem getViewFitItem(AppMenuBar menuBar) {
        return menuBar.viewFitItem;
    }

    static JCheckBoxMenuItem getWordWrapItem(AppMenuBar menuBar) {
        // Returns the check box item, whose selected state Swing flips on each click.
        return menuBar.wordWrapItem;
    }

    static JMenuItem getStyleResetItem(AppMenuBar menuBar) {
        return menuBar.styleResetItem;
    }

    static JMenu getFormatFontMenu(AppMenuBar menuBar) {
        // The font, list and paragraph accessors return submenus; enabling or disabling a JMenu
        // affects access to everything beneath it.
        return menuBar.formatFontMenu;
    }

    static JMenu getListMenu(AppMenuBar menuBar) {
        return menuBar.listMenu;
    }

    static JMenu getParagraphMenu(AppMenuBar menuBar) {
        return menuBar.paragraphMenu;
    }

    static JMenuItem getColorTextItem(AppMenuBar menuBar) {
        return menuBar.colorTextItem;
    }

    static JMenuItem getColorBackgroundItem(AppMenuBar menuBar) {
        return menuBar.colorBackgroundItem;
    }

    static JMenuItem getHeadingOneItem(AppMenuBar menuBar) {
        return menuBar.headingOneItem;
    }

    static JMenuItem getHeadingTwoItem(AppMenuBar menuBar) {
        return menuBar.headingTwoItem;
    }

    static JMenu getHeadingMenu(AppMenuBar menuBar) {
        return menuBar.headingMenu;
    }

    static JMenu getColorMenu(AppMenuBar menuBar) {
        return menuBar.colorMenu;
    }

    static JMenuItem getHelpDebugItem(AppMenuBar menuBar) {
        // The returned item may be disabled and without a listener, and is added to the help menu
        // only when update checking is off.
        return menuBar.helpDebugItem;
    }

    static JMenuItem getHelpUpdateCheckItem(AppMenuBar menuBar) {
        // The returned item is always in the help menu, but its enabled state mirrors
        // Settings.updateCheckEnabled as read when the menu was built.
        return menuBar.helpUpdateCheckItem;
    }
}
