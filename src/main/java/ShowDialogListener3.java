import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowDialogListener3 implements ActionListener
{
    final SettingsView settingsDialog;


    ShowDialogListener3 (SettingsView dialog)
    {
        settingsDialog = dialog;
    }


    @Override
    public void actionPerformed (ActionEvent e)
    {
        SettingsView.getSettingsDialog (settingsDialog).setVisible (true);
        SettingsView.getSettingsDialog (settingsDialog).setModal (true);
    }
}
