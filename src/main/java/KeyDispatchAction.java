/*
 * Stores the first code as the Preferences index. While MainFrame3.guard is 0, it also uses that
 * code to choose which setting receives the second code, then refreshes the main view's controller
 * and all TileCells.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class KeyDispatchAction implements ActionListener {

    final AppMenuBar owner;
    private final Integer firstCode;
    private final Integer secondCode;

    KeyDispatchAction(AppMenuBar owner, Integer firstCode, Integer secondCode) {
        this.owner = owner;
        this.firstCode = firstCode;
        this.secondCode = secondCode;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        int guard = MainFrame3.guard;
        Preferences preferences = Preferences.instance;
        // Unboxing here means a null firstCode throws.
        int fontCode = firstCode;
        preferences.setIndex(fontCode);
        if (guard == 0) {
            // Code 72 highlights that button in the side panel and the toolbar; codes 95, 114 and
            // 134 store secondCode as the level, size or value; any other code changes only the
            // index.
            switch (fontCode) {
            case 72:
                MainFrame3.getInstance().getSidePanel().highlightButton(72);
                MainFrame3.getInstance().getToolbar().highlightButton(72);
                break;
            case 95:
                preferences.setLevel(secondCode);
                break;
            case 114:
                preferences.setSize(secondCode);
                break;
            case 134:
                preferences.setValue(secondCode);
                break;
            default:
                break;
            }
            // The refresh runs for every code, including codes that have no case.
            TileCell.mainView.getController().refresh();
            TileCell.refreshAll();
        }
    }

}
