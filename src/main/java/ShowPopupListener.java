import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowPopupListener implements ActionListener {
    final ToolPanel owner;

    ShowPopupListener(ToolPanel panel) {
        owner = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.menuButton.getComponentPopupMenu().show(
                FormEffectHelper.primaryForm,
                FormEffectHelper.primaryForm.getX(),
                FormEffectHelper.primaryForm.getY());
        MainFrame3.getInstance().getSidePanel().selectItem(174);

    }

}
