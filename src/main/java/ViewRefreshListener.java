/*
 * Sets the palette's mode to 1 and applies that mode as the style of the palette's panel. It then
 * repaints both that panel and the dialog's preview.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewRefreshListener implements ActionListener
{
   final ToolPalette palette;
   private final ColorSettingsDialog view;
   
   ViewRefreshListener(ToolPalette palette, ColorSettingsDialog view)
   {
      this.palette = palette;
      this.view = view;
   }
   
   
   public void actionPerformed(ActionEvent event)
   {
      ToolPalette.writeMode(palette, (byte)1);
      // The mode is read back after writing, so the panel gets exactly what writeMode stored.
      ToolPalette.getPanel(palette).setStyle(ToolPalette.readMode(palette));
      ToolPalette.getPanel(palette).repaint();
      view.getPreviewPanel().repaint();
   }
}
