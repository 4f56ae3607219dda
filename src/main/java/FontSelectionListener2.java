/*
 * When a style is picked in the dialog's style list, this listener shows that style's name in the
 * style field and restyles the preview label, keeping its font name and size.
 */
import java.awt.Font;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class FontSelectionListener2 implements ListSelectionListener
{
   final FontChooserDialog dialog;

   FontSelectionListener2(FontChooserDialog dialog)
   {
      this.dialog = dialog;
   }

   public void valueChanged(ListSelectionEvent ee)
   {
      FontChooserDialog.getStyleField(dialog).setText(FontChooserDialog.getStyleList(dialog).getSelectedValue().toString());
      // The selected list index is passed straight in as the Font style, so the list order must
      // follow PLAIN 0, BOLD 1, ITALIC 2 and BOLD|ITALIC 3.
      FontChooserDialog.getPreviewLabel().setFont(new Font(FontChooserDialog.getPreviewLabel().getFont().getFontName(),
            FontChooserDialog.getStyleList(dialog).getSelectedIndex(),
            FontChooserDialog.getPreviewLabel().getFont().getSize()));
   }
}
