/*
 * Renders each list entry as its icon in a row 13 pixels high and as wide as the list, reusing one
 * DefaultListCellRenderer for the colors and the selected look.
 */
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

class IconListCellRenderer implements ListCellRenderer {

    protected DefaultListCellRenderer renderer;

    final ColorEditorPanel panel;

    IconListCellRenderer(ColorEditorPanel aPanel) {
        panel = aPanel;
        renderer = new DefaultListCellRenderer();
    }

    @Override
    public Component getListCellRendererComponent(JList aEList, Object aValue, int aEIndexes, boolean aEIsSelected, boolean aEHasFocus) {
        // Forces single selection on the list on every render call.
        aEList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Each value must be an Icon, or this cast throws ClassCastException.
        Icon icon = (Icon) aValue;
        int width = aEList.getWidth();
        int height = 13;
        // The default renderer hands back the same label each time, so its icon and size are set
        // again on every call.
        JLabel label = (JLabel) renderer.getListCellRendererComponent(aEList, aValue, aEIndexes, aEIsSelected, aEHasFocus);
        label.setIcon(icon);
        label.setPreferredSize(new Dimension(width, height));
        return label;
    }
}
