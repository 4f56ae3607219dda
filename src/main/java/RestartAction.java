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

        FormEffectHelper.primaryForm.refresh();
        FormEffectHelper.secondaryForm.refresh();

        if (IconButton.peekIndex(owner).intValue() != -1) {
            Preferences.store.setSelectedIndex(IconButton.peekIndex(owner).intValue());
            FormEffectHelper.primaryForm.getBackBuffer().clear();
            FormEffectHelper.applyEffects();
        }

        CaptureTool capture = CaptureTool.instance;

        if (capture == null)
            return;

        capture = CaptureTool.instance;
        capture.applyCapture();
    }
}
