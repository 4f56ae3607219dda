import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * View menu: redraws the page and its thumbnails and brings the toolbars' buttons up to date.
 */
class ServiceRefreshListener implements ActionListener {

    final AppMenuBar menuBar;

    ServiceRefreshListener(AppMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // mainView is a static field of TileCell; it must be set before this item runs, or the
        // repaint throws.
        TileCell.refreshAll();
        TileCell.mainView.repaint();
        AppMenuBar.getOwner(menuBar).refreshSidePanel();
    }
}
