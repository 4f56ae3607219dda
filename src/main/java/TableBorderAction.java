import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Document menu: locks the selected drawings against moving and editing, through the edit
 * command 67 of EditActions, which no other item or button runs.
 */
class TableBorderAction implements ActionListener {

    final AppMenuBar menuBar;

    TableBorderAction(AppMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The command is sent as the action command "67", keeping the source and id of the event.
        EditActions.getInstance().actionPerformed(
                new ActionEvent(e.getSource(), e.getID(), Integer.toString(67)));
    }
}
