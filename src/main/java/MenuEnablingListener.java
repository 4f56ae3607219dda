/*
 * Sets which formatting menus and items are enabled each time the watched menu opens. It asks
 * Clipboard about the current main view, so the states match that view at the moment of opening.
 */
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class MenuEnablingListener implements MenuListener {

    final AppMenuBar menuBar;

    MenuEnablingListener(AppMenuBar aMenuBar) {
        menuBar = aMenuBar;
    }

    /**
     * Closing or cancelling the menu changes nothing; states are only set when it opens.
     */
    @Override
    public void menuCanceled(MenuEvent aEvent) {

    }

    @Override
    public void menuDeselected(MenuEvent aEvent) {

    }

    @Override
    public void menuSelected(MenuEvent aEvent) {
        AppMenuBar.getStyleResetItem(menuBar).setEnabled(Clipboard.canResetStyle(TileCell.mainView));

        AppMenuBar.getFormatFontMenu(menuBar).setEnabled(Clipboard.canFormatFont(TileCell.mainView));
        AppMenuBar.getListMenu(menuBar).setEnabled(Clipboard.canFormatList(TileCell.mainView));
        AppMenuBar.getParagraphMenu(menuBar).setEnabled(Clipboard.canFormatParagraph(TileCell.mainView));
        // These four results are kept in locals because each one drives its own item and also a
        // parent menu below.
        boolean colorTextEnabled = Clipboard.canColorText(TileCell.mainView);
        boolean colorBackgroundEnabled = Clipboard.canColorBackground(TileCell.mainView);
        boolean headingOneEnabled = Clipboard.canSetHeadingOne(TileCell.mainView);
        boolean headingTwoEnabled = Clipboard.canSetHeadingTwo(TileCell.mainView);

        AppMenuBar.getColorTextItem(menuBar).setEnabled(colorTextEnabled);
        AppMenuBar.getColorBackgroundItem(menuBar).setEnabled(colorBackgroundEnabled);
        AppMenuBar.getHeadingOneItem(menuBar).setEnabled(headingOneEnabled);
        AppMenuBar.getHeadingTwoItem(menuBar).setEnabled(headingTwoEnabled);

        // A parent menu is enabled when at least one of its two items is; for example, heading one
        // on and heading two off still enables the heading menu.
        AppMenuBar.getHeadingMenu(menuBar).setEnabled(headingOneEnabled || headingTwoEnabled);
        AppMenuBar.getColorMenu(menuBar).setEnabled(colorTextEnabled || colorBackgroundEnabled);
    }
}
