/*
 * On action, sets the tool palette's mode to 2, applies it as the style of the palette's panel,
 * and repaints both that panel and the settings dialog's preview panel.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModeChangeListener implements ActionListener
{
    final ToolPalette modeButtonPanel;
    private final ColorSettingsDialog parentFrame;
    
    
    ModeChangeListener (ToolPalette panel, ColorSettingsDialog frame)
    {
        modeButtonPanel = panel;
        parentFrame = frame;
    }

    
    @Override
    public void actionPerformed (ActionEvent e)
    {
        ToolPalette.writeMode (modeButtonPanel, (byte)
            2
        );
        // The mode is read back after it is written, so the panel gets the value just stored.
        ToolPalette.getPanel (modeButtonPanel).setStyle (
            ToolPalette.readMode (modeButtonPanel)
        );
        ToolPalette.getPanel (modeButtonPanel).repaint ();
        parentFrame.getPreviewPanel ().repaint ();
    }
    
}
