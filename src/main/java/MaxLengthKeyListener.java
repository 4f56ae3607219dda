import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class MaxLengthKeyListener implements KeyListener {

    final ShapeSettingsDialog dialog;

    MaxLengthKeyListener(ShapeSettingsDialog aDialog) {
        dialog = aDialog;
    }

    @Override
    public void keyPressed(KeyEvent aEvent) {

    }

    @Override
    public void keyReleased(KeyEvent aEvent) {

    }

    /**
     * In mode 0, input under 10 characters is accepted as is. Otherwise the field is reset to the
     * first 9 characters of the owner's name field.
     */
    @Override
    public void keyTyped(KeyEvent aEvent) {

        if (ColorPickerDialog.mode == 0) {
            if (ShapeSettingsDialog.textFieldOf(dialog).getText().length() < 10) {
                return;
            }
        }

        // substring throws if the name field holds fewer than 9 characters.
        ShapeSettingsDialog.textFieldOf(dialog).setText(SeriesDialog.getNameField(ShapeSettingsDialog.ownerOf(dialog)).getText()
                .substring(0, 9));
    }
}
