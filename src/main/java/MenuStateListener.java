/*
 * Listener that, each time the edit menu opens, sets the enabled state of undo, redo, cut, copy,
 * paste, delete and select-all from the live main view and clipboard.
 */
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class MenuStateListener implements MenuListener {
    final AppMenuBar owner;

    MenuStateListener(AppMenuBar owner) {
        this.owner = owner;
    }

    /**
     * The queries run on every selection, so the item states match the scene's undo history and
     * the selection at the moment the menu opens.
     */
    @Override
    public void menuSelected(MenuEvent evt) {
        AppMenuBar.getEditUndoItem(owner).setEnabled(TileCell.mainView.getScene().getUndoManager().canUndo());
        AppMenuBar.getEditRedoItem(owner).setEnabled(TileCell.mainView.getScene().getUndoManager().canRedo());

        AppMenuBar.getEditCutItem(owner).setEnabled(Clipboard.hasSelection(TileCell.mainView));
        AppMenuBar.getEditCopyItem(owner).setEnabled(Clipboard.canCopy(TileCell.mainView));
        AppMenuBar.getEditPasteItem(owner).setEnabled(Clipboard.canPaste());
        AppMenuBar.getEditDeleteItem(owner).setEnabled(Clipboard.canDelete(TileCell.mainView));
        AppMenuBar.getEditSelectAllItem(owner).setEnabled(Clipboard.canSelectAll(TileCell.mainView));
    }

    @Override
    public void menuDeselected(MenuEvent evt) {
    }

    @Override
    public void menuCanceled(MenuEvent evt) {
    }
}
