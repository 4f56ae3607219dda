/*
 * Action that calls FontPanel.applyFont with a null font for the panel it was built with.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetListener4 implements ActionListener {
    final FontPanel self;

    ResetListener4(FontPanel fontPanel){
        this.self = fontPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        FontPanel.applyFont(self, null);
    }
}
