/*
 * Mouse listener that turns a click count of exactly two into a programmatic click on the button
 * ControlPanel2 returns for its owner.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DoubleClickListener4 extends MouseAdapter {
    final ControlPanel2 owner;

    DoubleClickListener4(ControlPanel2 controlPanel2) {
        owner = controlPanel2;
    }

    @Override
    public void mouseClicked(MouseEvent mouseEvent) {
        if (mouseEvent.getClickCount() == 2)
            ControlPanel2.getButton(owner).doClick();
    }
}
