/*
 * Handles mouse input on one file thumbnail. A press selects it with a red border, points the
 * shared file context menu at its path, and stores that path with tool 210 in the preferences. A
 * double click loads the file into the main frame's content panel.
 */
import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;

public class ChartMouseListener implements MouseListener {

    private ImageThumbnail label;

    public ChartMouseListener(ImageThumbnail aLabel) {
        label = aLabel;
    }

    @Override
    public void mouseClicked(MouseEvent aEvent) {
        // Swing sends mousePressed before mouseClicked, so by the time a double click arrives the
        // thumbnail is already selected.
        if (aEvent.getClickCount() == 2) {
            new ProjectLoader(MainFrame3.getInstance().getContentPanel())
                    .loadFile(label.getPath());
        }
    }

    @Override
    public void mouseEntered(MouseEvent aEvent) {

    }

    @Override
    public void mouseExited(MouseEvent aEvent) {

    }

    @Override
    public void mousePressed(MouseEvent aEvent) {
        label.clearBorders();
        label.setBorder(BorderFactory.createLineBorder(Color.red));
        FileContextMenu.getInstance().setCurrentPath(label.getPath());
        // With tracing off, the menu gets the thumbnail's panel and opens only on the right
        // button; with tracing on it opens on any button and keeps whatever panel it had.
        if (!TreeNodeMenu.tracing) {
            FileContextMenu.getInstance().setPanel(label.getParentPanel());
            if (aEvent.getButton() == MouseEvent.BUTTON3) {
                FileContextMenu.getInstance().show(label, aEvent.getX(),
                        aEvent.getY());
            }
        } else {
            FileContextMenu.getInstance().show(label, aEvent.getX(),
                    aEvent.getY());
        }
        Preferences.instance.filePath = label.getPath();
        Preferences.instance.setTool(210);
        // Runs after the preferences are updated, so the refresh sees the new path and tool.
        TileCell.refreshAll();
    }

    @Override
    public void mouseReleased(MouseEvent aEvent) {

    }
}
