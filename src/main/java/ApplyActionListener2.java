/*
 * Handles a click on a color swatch button. It closes the about and help frames, finishes the
 * active tool in the main and left views, and stores the swatch's index in Preferences. It then
 * refreshes the views, applies any pending capture, and updates the swatch borders for the owner
 * and the clicked source.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyActionListener2 implements ActionListener {
    final ColorSwatchButton owner;

    ApplyActionListener2(ColorSwatchButton button) {
        owner = button;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if ((ColorSwatchButton.guard) || (AboutFrame.instance != null)) {
            AboutFrame.instance.close();
        }

        if ((ColorSwatchButton.guard) || (HelpFrame.instance != null)) {
            HelpFrame.instance.close();
        }

        TileCell.mainView.finishTool();

        TileCell.leftView.finishTool();
        Preferences pref = Preferences.instance;
        if (!ColorSwatchButton.guard) {
            // An index of -1 leaves the preference and the views untouched.
            if (ColorSwatchButton.indexOf(owner).intValue() != -1) {
                pref.setIndex(ColorSwatchButton.indexOf(owner).intValue());

                TileCell.mainView.refresh();
                TileCell.refreshAll();
            }
        } else {
            TileCell.refreshAll();
        }
        if ((ColorSwatchButton.guard) || (CaptureTool.activeInstance != null)) {
            CaptureTool.activeInstance.applyCapture();
        }

        // The event source is cast to ColorSwatchButton, so this listener must only be registered
        // on such buttons.
        ColorSwatchButton.updateBordersFor(owner, (ColorSwatchButton) evt.getSource());
    }
}
