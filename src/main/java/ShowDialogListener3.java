/*
 * On action, shows the settings dialog held by the context menu and then marks it modal, fetching
 * the dialog through the static accessor for each call.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowDialogListener3 implements ActionListener
{
    final ContextMenu2 settingsDialog;


    ShowDialogListener3 (ContextMenu2 dialog)
    {
        settingsDialog = dialog;
    }


    @Override
    public void actionPerformed (ActionEvent e)
    {
        ContextMenu2.getSettingsDialog (settingsDialog).setVisible (true);
        ContextMenu2.getSettingsDialog (settingsDialog).setModal (true);
    }
}
