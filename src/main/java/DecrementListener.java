import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DecrementListener implements ActionListener {
    final AppMenuBar owner;

    DecrementListener(AppMenuBar bar) {
        owner = bar;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ValueModel model = MainFrame3.getInstance().getContentPanel().getEditor().getModel();
        model.setValue(model.getValue() - 1);

    }
}
