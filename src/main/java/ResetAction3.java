/*
 * Action that resets the palette's mode to 5, pushes it to the palette panel and refreshes the
 * color dialog's preview.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetAction3 implements ActionListener {
    final ToolPalette palette;
    private final ColorSettingsDialog dialog;

    ResetAction3(ToolPalette tp, ColorSettingsDialog colorDlg) {
        palette = tp;
        dialog = colorDlg;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ToolPalette.writeMode(palette, (byte) 5);
        // The mode is read back after the write, so the panel gets whatever value the palette
        // actually stores.
        ToolPalette.getPanel(palette).setStyle(ToolPalette.readMode(palette));
        ToolPalette.getPanel(palette).repaint();
        // The preview belongs to a different component and is not covered by the panel repaint
        // above.
        dialog.getPreviewPanel().repaint();
    }
}
