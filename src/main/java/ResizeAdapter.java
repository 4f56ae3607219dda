/*
 * On every resize, keeps the context's tabbed pane filling the component and the button panel
 * pinned near the bottom edge.
 */
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeAdapter extends ComponentAdapter {
    final DocumentContext owner;

    ResizeAdapter(DocumentContext context) {
        super();
        owner = context;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        // When busy, the 24 by 114 button panel sits 30 pixels in from the right edge, otherwise 5
        // from the left. Its top is 128 above the bottom, so a height of 600 gives y 472 and
        // leaves a 14 pixel gap below it.
        if (DocumentContext.isBusy(owner)) {
            DocumentContext.getTabbedPane(owner).setBounds(
                    0, 0,
                    owner.getWidth(), owner.getHeight());
            DocumentContext.getButtonPanel(owner).setBounds(
                    owner.getWidth() - 30,
                    owner.getHeight() - 128,
                    24,
                    114);
        } else {
            DocumentContext.getTabbedPane(owner).setBounds(
                    0,
                    0,
                    owner.getWidth(),
                    owner.getHeight());
            DocumentContext.getButtonPanel(owner).setBounds(
                    5,
                    owner.getHeight() - 128,
                    24,
                    114);
        }
    }
}
