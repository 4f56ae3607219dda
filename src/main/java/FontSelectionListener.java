/*
 * Keeps a font preview in step with the font-name list. On each selection change it copies the
 * chosen name into the name field, but only while name events are enabled, and gives the preview
 * label a font of that name.
 */
import java.awt.Font;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class FontSelectionListener
implements ListSelectionListener {
    final FontChooserDialog dialog;

    FontSelectionListener(FontChooserDialog fontChooserDialog) {
        this.dialog = fontChooserDialog;
    }

    @Override
    public void valueChanged(ListSelectionEvent listSelectionEvent) {
        // While ColorSwatchButton.controlFlag is set, selection changes are ignored.
        if (ColorSwatchButton.controlFlag) {
            return;
        }
        if (FontChooserDialog.isNameEventsEnabled(this.dialog)) {
            FontChooserDialog.getFontNameField(this.dialog).setText(FontChooserDialog.getFontNameList(this.dialog).getSelectedValue().toString());
        }
        // Only the family changes; the preview keeps its current style and size.
        FontChooserDialog.getPreviewLabel().setFont(new Font(FontChooserDialog.getFontNameList(this.dialog).getSelectedValue().toString(), FontChooserDialog.getPreviewLabel().getFont().getStyle(), FontChooserDialog.getPreviewLabel().getFont().getSize()));
    }
}
