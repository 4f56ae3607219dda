import java.awt.Font;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class FontSizeSelectionListener implements ListSelectionListener
{
    final FontDialog dialog;


    FontSizeSelectionListener (FontDialog frame)
    {
        dialog = frame;
    }


    @Override
    public void valueChanged (ListSelectionEvent e)
    {
        if (ListenerFlags.disabled) return;
        if (FontDialog.isSizeEventsEnabled (dialog))
            FontDialog.getSizeField (dialog)
                .setText (FontDialog.getSizeList (dialog).
                    getSelectedValue ().toString ());
        FontDialog.getPreviewLabel ().setFont (
            new Font (FontDialog.getPreviewLabel ().getFont ().getFontName (), 
                FontDialog.getPreviewLabel ().getFont ().getStyle (), 
                    Integer.parseInt (FontDialog.getSizeList (dialog).
                        getSelectedValue ().toString ())));
    }
}
