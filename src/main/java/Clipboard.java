/**
 * Clipboard answers, for the menus and the edit actions, which edit commands the page view
 * allows at the moment: from its selection, its drawings and the content of the copy buffer
 * of EditActions.
 */
class Clipboard {

    /**
     * Only static checks; no instances.
     */
    private Clipboard() {
    }

    /** Number of selected drawings of the view. */
    private static int selected(DrawingPanel view) {
        // getShapes is the selection; the drawings of the page come from getScene.
        return view.getShapes().size();
    }

    /** Number of drawings on the page of the view. */
    private static int drawings(DrawingPanel view) {
        return view.getScene().getDrawings().size();
    }

    static boolean hasSelection(DrawingPanel view) {
        return selected(view) > 0;
    }

    static boolean canCopy(DrawingPanel view) {
        return hasSelection(view);
    }

    /** Pasting needs something copied before. */
    static boolean canPaste() {
        // Does not look at the view, so a copied drawing can be pasted while nothing is selected.
        return !EditActions.getInstance().getClipboard().isEmpty();
    }

    static boolean canDelete(DrawingPanel view) {
        return hasSelection(view);
    }

    /** Selecting all needs at least one drawing on the page. */
    static boolean canSelectAll(DrawingPanel view) {
        return drawings(view) > 0;
    }

    static boolean canModify(DrawingPanel view) {
        return hasSelection(view);
    }

    static boolean canResetStyle(DrawingPanel view) {
        // Counts the drawings of the page, not the selection, so it is true with nothing selected.
        return drawings(view) > 0;
    }

    /** Front/back and up/down order commands work on the selected drawings. */
    static boolean canFormatFont(DrawingPanel view) {
        return hasSelection(view);
    }

    /** Flipping works on the selected drawings. */
    static boolean canFormatList(DrawingPanel view) {
        return hasSelection(view);
    }

    /** Aligning needs at least two selected drawings. */
    static boolean canFormatParagraph(DrawingPanel view) {
        return selected(view) > 1;
    }

    /** Grouping merges at least two selected drawings into one. */
    static boolean canColorText(DrawingPanel view) {
        return selected(view) > 1;
    }

    /** Ungrouping needs a selected drawing that has parts. */
    static boolean canColorBackground(DrawingPanel view) {
        // True at the first group found; an empty selection gives false.
        for (Drawing drawing : view.getShapes()) {
            if (drawing.isGroup())
                return true;
        }
        return false;
    }

    /** Showing works on the selected drawings. */
    static boolean canSetHeadingOne(DrawingPanel view) {
        return hasSelection(view);
    }

    /** Hiding works on the selected drawings. */
    static boolean canSetHeadingTwo(DrawingPanel view) {
        return hasSelection(view);
    }
}
