/*
 * Closes any open about and help frames and refreshes both tile views. It then saves this button's
 * index as a preference when there is one, and finally applies the active capture tool if one
 * exists.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RestartAction implements ActionListener {
    final IconButton owner;

    RestartAction(IconButton button) {
        owner = button;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (AboutFrame.instance != null)
            AboutFrame.instance.closeFrame();
        if (HelpFrame.instance != null)
            HelpFrame.instance.closeFrame();

        TileCell.mainView.refresh();
        TileCell.leftView.refresh();

        // An index of -1 skips saving the preference, finishing the tool and repainting.
        if (IconButton.indexOf(owner).intValue() != -1) {
            Preferences.instance.setValue(IconButton.indexOf(owner).intValue());
            TileCell.mainView.finishTool();
            TileCell.repaintAll();
        }

        CaptureTool capture = CaptureTool.activeInstance;

        if (capture == null)
            return;

        capture = CaptureTool.activeInstance;
        capture.applyCapture();
    }
}
