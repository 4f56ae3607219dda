/*
 * On action, resets the overlay canvas's fill paint to black and repaints it so the change becomes
 * visible.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetColorListener implements ActionListener
{
    final ColorDialog dialog;
    private final ScreenOverlayPanel canvas2D;
    
    
    ResetColorListener (ColorDialog dialog, ScreenOverlayPanel canvas2D)
    {
        this.dialog = dialog;
        this.canvas2D = canvas2D;
    }
    
    
    @Override
    public void actionPerformed (ActionEvent e)
    {
        canvas2D.setFillPaint (Color.black);
        // repaint only schedules a redraw, so the new paint appears on the next paint pass.
        canvas2D.repaint ();
    }
}
