/*
 * Marks the font chooser to capture the font, then closes the dialog passed in at construction.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener2 implements ActionListener {   
   final FontChooserDialog owner;
   RefreshListener2(FontChooserDialog owner) {
      this.owner = owner;
   }	
   public void actionPerformed(ActionEvent e) {
      FontChooserDialog.setCaptureFont(true);
      FontChooserDialog.closeDialog(owner);
   }
}
