/*
 * Sets the overlay panel to a fixed opacity of 0.8 on each action and then repaints it so that the
 * new opacity is drawn.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScaleDownListener implements ActionListener {
    final ColorDialog owner;

    private final ScreenOverlayPanel canvas;

    ScaleDownListener(ColorDialog dialog, ScreenOverlayPanel screenOverlayPanel) {
        owner = dialog;
        canvas = screenOverlayPanel;
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        
        canvas.setOpacity(.8F);       
        canvas.repaint();
        
        
    }
}
