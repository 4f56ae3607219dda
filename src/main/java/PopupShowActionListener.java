/*
 * Shows the object returned by handlerOf relative to the owner, placed directly below the minimize
 * button: at the button's x, and at its y plus its height. For example, a button at y 10 that is
 * 20 high gives 30.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupShowActionListener implements ActionListener {

    final ImagePanel2 owner;

    PopupShowActionListener(ImagePanel2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ImagePanel2.handlerOf(owner).show(owner,
                ImagePanel2.minimizeButtonOf(owner).getX(),
                ImagePanel2.minimizeButtonOf(owner).getY() + ImagePanel2.minimizeButtonOf(owner).getHeight());
    }
}
