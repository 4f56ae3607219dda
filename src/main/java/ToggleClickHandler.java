import java.awt.CardLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public class ToggleClickHandler implements ActionListener {

    private JPanel cardPanel;

    public ToggleClickHandler(JPanel panel) {
        cardPanel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        showCard(cardPanel, (Component) actionEvent.getSource());
    }

    /**
     * The cards all stand under one blank name: shows the card at the place
     * that the button has among the shown buttons.
     */
    static void showCard(JPanel cardPanel, Component button) {
        CardLayout layout = (CardLayout) cardPanel.getLayout();
        layout.first(cardPanel);
        for (int i = button.getParent().getComponentZOrder(button); i > 0; i--) {
            layout.next(cardPanel);
        }
    }
}
