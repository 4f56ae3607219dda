import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Image;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * MainFrame3 is the main window of the program, a singleton: the menu bar, the three toolbars of
 * the ToolPanel, the workspace with its pages and the floating side panel, hidden until asked for.
 * The instance is kept before its parts are built, since they call back into it while they are built.
 */
public class MainFrame3 extends JFrame {

    private static final long serialVersionUID = 1L;

    /**
     * These static fields are shared by all code that reads them, not held per window.
     */
    public static int guard;

    public static Image appIcon;

    private static MainFrame3 instance;

    private WorkspacePanel contentPanel;
    private ToolPanel toolbar;
    private ToolbarFrame sidePanel;
    private AppMenuBar mainMenu;
    private LayerPanel overlay;
    private boolean contentReady = true;

    public static synchronized MainFrame3 getInstance() {
        if (instance == null) {
            // The instance is stored before its parts are built. Parts calling getInstance while
            // being built get this frame, because the lock is reentrant.
            instance = new MainFrame3();
            instance.initComponents();
        }
        return instance;
    }

    private MainFrame3() {
        super();
    }

    private void initComponents() {
        // Closing is left to WindowCloseListener. The frame itself never closes on the close
        // button.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowCloseListener(this));
        setIconImage(appIcon);
        setLayout(new BorderLayout());

        contentPanel = new WorkspacePanel(this);
        // The menu bar and the toolbars take the workspace, so it must be built before them.
        mainMenu = new AppMenuBar(this, contentPanel);
        setJMenuBar(mainMenu);
        toolbar = new ToolPanel(contentPanel);
        JPanel toolbars = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        toolbars.add(toolbar.createFileToolBar());
        toolbars.add(toolbar.createEditToolBar());
        toolbars.add(toolbar.createViewToolBar());
        add(toolbars, BorderLayout.NORTH);
        add(contentPanel, BorderLayout.CENTER);
        // The side panel is built last. Until then getSidePanel returns null.
        sidePanel = new ToolbarFrame();

        // This gives the size the window returns to when it is no longer maximised.
        setSize(ScreenBuffer.width, ScreenBuffer.height);
        setExtendedState(MAXIMIZED_BOTH);
    }

    public WorkspacePanel getContentPanel() {
        return contentPanel;
    }

    public ToolPanel getToolbar() {
        return toolbar;
    }

    public ToolbarFrame getSidePanel() {
        return sidePanel;
    }

    public AppMenuBar getMainMenu() {
        return mainMenu;
    }

    public LayerPanel getOverlay() {
        return overlay;
    }

    public void setOverlay(LayerPanel overlay) {
        this.overlay = overlay;
    }

    /**
     * After a change of the page's drawings: renders them into the page buffer, on which
     * the tools draw their previews, and brings the undo/redo and edit buttons of both
     * toolbars up to date.
     */
    public void refreshSidePanel() {
        // Each part is checked for null, because this can run while initComponents has not yet
        // built it.
        if (TileCell.mainView != null)
            TileCell.mainView.renderShapes(false);
        if (sidePanel != null)
            sidePanel.updateUndoRedo();
        if (toolbar != null)
            toolbar.refreshEnabled();
    }

    /** Shows or hides the side panels of the workspace beside the page. */
    public void setContentEnabled(boolean enabled) {
        contentReady = enabled;
        contentPanel.setExpanded(enabled);
    }

    public boolean isContentReady() {
        return contentReady;
    }

    /**
     * Loads the texts of the chosen display language into the menus and toolbars and rebuilds
     * the side tabs, whose library folders move from the names of the previous language.
     */
    public void reload(int previousIndex) {
        // The texts are loaded first, so the refresh calls below read the new language.
        PropertyLoader.getInstance().load();
        toolbar.refreshAll();
        sidePanel.refreshTexts();
        mainMenu.reloadLabels();
        // The previous index lets the library folders move from the old language's names.
        contentPanel.setTabPlacement2(previousIndex);
    }
}
