/*
 * Turns a double click on an IconToggleButton into a programmatic click on its linked button.
 * Clicks with a count other than two do nothing.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DoubleClickListener2 extends MouseAdapter {

    final IconToggleButton owner;

    DoubleClickListener2(IconToggleButton owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2) {
            IconToggleButton.getLinkedButton(owner).doClick();
        }
    }
}
