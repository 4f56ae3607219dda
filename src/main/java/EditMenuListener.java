import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Each time the view menu opens, its page items are enabled from the position of the selected
 * page (first, previous and next page need a page there), and the side panel item shows whether
 * the side panels are shown.
 */
class EditMenuListener implements MenuListener {

    final AppMenuBar menuBar;

    EditMenuListener(AppMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    @Override
    public void menuSelected(MenuEvent e) {
        MainFrame3 frame = AppMenuBar.getOwner(menuBar);
        // Page numbers count from 1, so number > 1 means there is a page before the selected one.
        int number = TileCell.selectedTile.getNumber();
        int count = frame.getContentPanel().getTabs().getPrimaryPanel().getPageCount();
        // These three items need a previous page and are disabled on the first page.
        AppMenuBar.getViewZoomInItem(menuBar).setEnabled(number > 1);
        AppMenuBar.getViewActualSizeItem(menuBar).setEnabled(number > 1);
        AppMenuBar.getViewFitItem(menuBar).setEnabled(number > 1);
        // Disabled on the last page, which has no next page.
        AppMenuBar.getViewZoomOutItem(menuBar).setEnabled(number < count);
        // Selected exactly when the frame reports its content as ready.
        AppMenuBar.getWordWrapItem(menuBar).setSelected(frame.isContentReady());
    }

    @Override
    public void menuDeselected(MenuEvent e) {
    }

    @Override
    public void menuCanceled(MenuEvent e) {
    }
}
