import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModeChangeListener implements ActionListener
{
    final ModeButtonPanel modeButtonPanel;
    private final ApplicationFrame parentFrame;
    
    
    ModeChangeListener (ModeButtonPanel panel, ApplicationFrame frame)
    {
        modeButtonPanel = panel;
        parentFrame = frame;
    }

    
    @Override
    public void actionPerformed (ActionEvent e)
    {
        ModeButtonPanel.writeMode (modeButtonPanel, (byte)
            2
        );
        ModeButtonPanel.getPanel (modeButtonPanel).setMode (
            ModeButtonPanel.readMode (modeButtonPanel)
        );
        ModeButtonPanel.getPanel (modeButtonPanel).repaint ();
        parentFrame.getPreviewPanel ().repaint ();
    }
    
}
