/*
 * Switches the tool palette to mode 3, applies that mode as the panel style, and repaints both the
 * panel and the dialog's preview.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetModeListener2 implements ActionListener {   
   final ToolPalette owner;
   private final ColorSettingsDialog view;
   ResetModeListener2(ToolPalette owner, ColorSettingsDialog view) {
      this.owner = owner;
      this.view = view;
   }	
   @Override
   public void actionPerformed(ActionEvent e) {
      ToolPalette.writeMode(owner, (byte) 3);
      ToolPalette.getPanel(owner).setStyle(ToolPalette.readMode(owner));
      ToolPalette.getPanel(owner).repaint();
      view.getPreviewPanel().repaint();
   }    
}
