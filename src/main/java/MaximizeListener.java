/*
 * On any action, iconifies the given frame by setting its extended state to ICONIFIED, which
 * replaces any maximized state rather than adding to it.
 */
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MaximizeListener implements ActionListener
{
    final ToolbarFrame frame;
    
    
    MaximizeListener (ToolbarFrame frame)
    {
        this.frame = frame;
    }
    
    
    @Override
    public void actionPerformed (ActionEvent e)
    {
        frame.setExtendedState (Frame.ICONIFIED);
    }
    
}
