/*
 * Action that writes mode 4 into the palette and passes the mode read back from it to the
 * palette's panel as its style. It then repaints both that panel and the settings dialog's
 * preview.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RepaintListener implements ActionListener {
    final ToolPalette self;
    private final ColorSettingsDialog panel;

    RepaintListener(ToolPalette chooser, ColorSettingsDialog panel){
        this.self = chooser;
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        ToolPalette.writeMode(self, (byte) 4);
        // The style comes from readMode rather than the literal 4, so the panel gets whatever
        // value the palette holds after the write.
        ToolPalette.getPanel(self).setStyle(ToolPalette.readMode(self));
        ToolPalette.getPanel(self).repaint();
        panel.getPreviewPanel().repaint();
    }
}
