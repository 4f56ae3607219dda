/*
 * Opens a button's popup menu beside a container when a mouse release ends over the button. The
 * alignment byte picks one of two branches. Each branch chooses a side from the button's screen x,
 * sets the menu's separator group and makes sure the menu has a size. It then shows the menu at a
 * point computed in container coordinates. The menu must be a PopupMenuBase for the casts to work,
 * and alignment values other than 0 or 1 show nothing.
 */
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * The container is the component each show call places the menu against, and the top panel's
 * height is read from it.
 */
class PopupMenuReleaseListener extends MouseAdapter {
    private final AbstractButton button;
    /**
     * Only 0 and 1 select a placement branch in mouseReleased.
     */
    private final byte alignment;
    final ToolbarFrame container;

    PopupMenuReleaseListener(ToolbarFrame paramContainer, AbstractButton paramButton, byte paramAlignment) {
        this.container = paramContainer;
        this.button = paramButton;
        this.alignment = paramAlignment;
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        // Ignore releases that end outside the button
        if (event.getX() >= this.button.getWidth() || event.getY() >= this.button.getHeight()) {
            return;
        }
        if (this.alignment == 0) {
            // Too little room on the left of the screen: open the menu on the container's right side
            if (this.button.getLocationOnScreen().getX() - 220.0 < 0.0) {
                ((PopupMenuBase) this.button.getComponentPopupMenu()).setGroup(PopupMenuBase.SEPARATOR_BOTTOM);
                // Show once so the menu gets a size before it is placed
                if (this.button.getComponentPopupMenu().getWidth() == 0) {
                    this.button.getComponentPopupMenu().show(this.container, 0, 0);
                }
                Point point = new Point(0, 0);
                // The button's top-left corner is converted into container coordinates so that its
                // top can be compared with the container's height.
                Point medium = SwingUtilities.convertPoint(this.button, point, this.container);
                // If the menu would run past the container's bottom, its bottom is aligned to that
                // bottom: container height 600, menu 200, button top 500 gives 700 > 600, so y is
                // 400.
                if (medium.getY() + this.button.getComponentPopupMenu().getHeight() > (this.container).getHeight()) {
                    this.button.getComponentPopupMenu().show(this.container, (this.container).getWidth(), (this.container).getHeight() - this.button.getComponentPopupMenu().getHeight());
                    return;
                }
                // x equal to the container width puts the menu's left edge on the container's
                // right edge, and y is the button's y in its parent plus the top panel height.
                this.button.getComponentPopupMenu().show(this.container, (this.container).getWidth(), (int) (this.button.getLocation().getY() + ToolbarFrame.getTopPanel(this.container).getHeight()));
                return;
            }
            ((PopupMenuBase) this.button.getComponentPopupMenu()).setGroup(PopupMenuBase.SEPARATOR_TOP);
            if (this.button.getComponentPopupMenu().getWidth() == 0) {
                this.button.getComponentPopupMenu().show(this.container, 0, 0);
            }
            Point medium = new Point(0, 0);
            Point localPoint1 = SwingUtilities.convertPoint(this.button, medium, this.container);
            if (localPoint1.getY() + this.button.getComponentPopupMenu().getHeight() > (this.container).getHeight()) {
                // The menu's right edge lands 10 pixels left of the button's x in its parent:
                // button x 400 and menu width 180 give x 210.
                this.button.getComponentPopupMenu().show(this.container, (int) (this.button.getLocation().getX() - this.button.getComponentPopupMenu().getWidth() - 10.0), (this.container).getHeight() - this.button.getComponentPopupMenu().getHeight());
                return;
            }
            this.button.getComponentPopupMenu().show(this.container, (int) (this.button.getLocation().getX() - this.button.getComponentPopupMenu().getWidth() - 10.0), (int) (this.button.getLocation().getY() + ToolbarFrame.getTopPanel(this.container).getHeight()));
            return;
        }
        if (this.alignment == 1) {
            // Too little room on the right of the screen: open the menu on the container's left side
            if (this.button.getLocationOnScreen().getX() + 220.0 > ScreenBuffer.width) {
                ((PopupMenuBase) this.button.getComponentPopupMenu()).setGroup(PopupMenuBase.SEPARATOR_TOP);
                if (this.button.getComponentPopupMenu().getWidth() == 0) {
                    this.button.getComponentPopupMenu().show(this.container, 0, 0);
                }
                Point point1 = new Point(0, 0);
                Point point = SwingUtilities.convertPoint(this.button, point1, this.container);
                if (point.getY() + this.button.getComponentPopupMenu().getHeight() > (this.container).getHeight()) {
                    // An x of minus the menu width ends the menu exactly at the container's left
                    // edge.
                    this.button.getComponentPopupMenu().show(this.container, -this.button.getComponentPopupMenu().getWidth(), (this.container).getHeight() - this.button.getComponentPopupMenu().getHeight());
                    return;
                }
                this.button.getComponentPopupMenu().show(this.container, -this.button.getComponentPopupMenu().getWidth(), (int) (this.button.getLocation().getY() + ToolbarFrame.getTopPanel(this.container).getHeight()));
                return;
            }
            ((PopupMenuBase) this.button.getComponentPopupMenu()).setGroup(PopupMenuBase.SEPARATOR_BOTTOM);
            if (this.button.getComponentPopupMenu().getWidth() == 0) {
                this.button.getComponentPopupMenu().show(this.container, 0, 0);
            }
            Point point = new Point(0, 0);
            Point point1 = SwingUtilities.convertPoint(this.button, point, this.container);
            if (point1.getY() + this.button.getComponentPopupMenu().getHeight() > (this.container).getHeight()) {
                this.button.getComponentPopupMenu().show(this.container, (this.container).getWidth(), (this.container).getHeight() - this.button.getComponentPopupMenu().getHeight());
                return;
            }
            this.button.getComponentPopupMenu().show(this.container, (this.container).getWidth(), (int) (this.button.getLocation().getY() + ToolbarFrame.getTopPanel(this.container).getHeight()));
        }
    }
}
