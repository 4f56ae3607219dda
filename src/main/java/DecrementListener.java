/*
 * Lowers by one the value of the main frame's primary tab panel, wrapping that panel in a new
 * ValueModel on each action.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DecrementListener implements ActionListener {
    final AppMenuBar owner;

    DecrementListener(AppMenuBar bar) {
        owner = bar;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ValueModel model = new ValueModel(MainFrame3.getInstance().getContentPanel().getTabs().getPrimaryPanel());
        model.setValue(model.getValue() - 1);

    }
}
