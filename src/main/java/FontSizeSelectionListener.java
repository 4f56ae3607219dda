/*
 * Keeps the font dialog's size field and preview label in step with the size list selection, and
 * does nothing while ListenerFlags.disabled is set.
 */
import java.awt.Font;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class FontSizeSelectionListener implements ListSelectionListener
{
    final FontChooserDialog dialog;


    FontSizeSelectionListener (FontChooserDialog frame)
    {
        dialog = frame;
    }


    @Override
    public void valueChanged (ListSelectionEvent e)
    {
        if (ListenerFlags.disabled) return;
        if (FontChooserDialog.isSizeEventsEnabled (dialog))
            FontChooserDialog.getSizeField (dialog)
                .setText (FontChooserDialog.getSizeList (dialog).
                    getSelectedValue ().toString ());
        // The preview keeps its font name and style and takes the selected size. This needs a
        // selection whose text parses as an integer; otherwise parseInt throws
        // NumberFormatException.
        FontChooserDialog.getPreviewLabel ().setFont (
            new Font (FontChooserDialog.getPreviewLabel ().getFont ().getFontName (), 
                FontChooserDialog.getPreviewLabel ().getFont ().getStyle (), 
                    Integer.parseInt (FontChooserDialog.getSizeList (dialog).
                        getSelectedValue ().toString ())));
    }
}
