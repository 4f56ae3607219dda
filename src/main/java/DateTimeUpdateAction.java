/*
 * Each time the action fires, replaces the dialog's text field content with the current date and
 * time, formatted with the default-locale, default-style DateFormat.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.Date;

class DateTimeUpdateAction implements ActionListener {
    
    final EditDialog dialog;
    
    DateTimeUpdateAction(EditDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void actionPerformed(ActionEvent event) {
        EditDialog.getTextField(dialog).setText(DateFormat.getDateTimeInstance().format(new Date()));
    }
}
