/*
 * Sets the options popup value to 92 and then clicks the owner's toolbar options button. doClick
 * runs the button's listeners at once, so the value is already in place when they run.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarClickListener implements ActionListener
{
    final AppMenuBar menuBar;
    
    ToolbarClickListener(final AppMenuBar menuBar) {
        this.menuBar = menuBar;
    }
    
    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        OptionsPopupMenu.applyValue(92);
        AppMenuBar.getOwner(menuBar).getToolbar().optionsPopupButton.doClick();
    }
}
