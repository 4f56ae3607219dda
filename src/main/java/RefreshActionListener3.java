/*
 * Applies the shared static thirdStyle to the owning font panel, then repaints its preview panel
 * so the new style shows at once.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener3 implements ActionListener {

    final FontOptionsPanel owner;

    RefreshActionListener3(FontOptionsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.setStyle(FontOptionsPanel.thirdStyle);
        FontOptionsPanel.getPreviewPanel(owner).repaint();
    }
}
