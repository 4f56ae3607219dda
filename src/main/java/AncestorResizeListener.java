/*
 * Keeps the editor's preferred size matched to a grid of cells, each CategoryPanel.cellWidth by
 * cellHeight, that fills the scroll pane's width. When an ancestor is resized, it works out how
 * many columns fit and how many rows the items need. It then sets that size on the editor and
 * refreshes it.
 */
import java.awt.Dimension;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;

class AncestorResizeListener implements HierarchyBoundsListener {
    final NavigationSplitPane owner;

    AncestorResizeListener(NavigationSplitPane navigationSplitPane) {
        owner = navigationSplitPane;
    }

    @Override
    public void ancestorMoved(HierarchyEvent event) {
    }

    /**
     * Ensures that all of the boxes will be visible.
     */
    @Override
    public void ancestorResized(HierarchyEvent event) {
        // Does nothing while the scroll pane has no size yet or the editor has no items.
        if ((NavigationSplitPane.getEditorScroll(owner).getSize().getWidth() < 0.0001
                && NavigationSplitPane.getEditorScroll(owner).getSize().getHeight() < 0.0001) || NavigationSplitPane.getEditor(owner).getItems().size() < 1)
            return;
        else {
            // Clamping to at least one cell width keeps w / cellWidth at one or more when
            // cellWidth is positive, so the divisions below never divide by zero.
            int w = Math.max((int) NavigationSplitPane.getEditorScroll(owner).getSize().getWidth(), CategoryPanel.cellWidth);
            // Row count rounds up. With w 350 and cellWidth 100 there are 3 columns, and 7 items
            // give 7 / 3 + 1 = 3 rows, so h is 3 * cellHeight.
            int h;

            /* +1 because of integer division */
            h = (NavigationSplitPane.getEditor(owner).getItems().size() % (w / CategoryPanel.cellWidth) == 0) ? ((NavigationSplitPane.getEditor(owner).getItems().size()
                    / (w / CategoryPanel.cellWidth)) * CategoryPanel.cellHeight)
                    : ((NavigationSplitPane.getEditor(owner).getItems().size()
                            / (w / CategoryPanel.cellWidth) + 1) * CategoryPanel.cellHeight);
            NavigationSplitPane.getEditor(owner).setPreferredSize(new Dimension(w, h));

            NavigationSplitPane.getEditor(owner).updateUI();
        }

    }

}
