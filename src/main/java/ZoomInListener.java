/*
 * On each action, sets the zoom of the owner and of its linked view to 1.0, so both show the same
 * scale.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoomInListener implements ActionListener {
    final Flags owner;

    ZoomInListener(Flags owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        this.owner.setZoom(1.0F);
        this.owner.linkedView.setZoom(1.0F);
    }
}
