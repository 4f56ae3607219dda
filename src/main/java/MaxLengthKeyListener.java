/*
 * Trims the dialog's text field on each typed key, filling it from the name field of the owner's
 * SeriesDialog. In mode 0 it acts only once the field holds 10 or more characters; in any other
 * mode it acts on every key.
 */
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

    @Override
    public void keyTyped(KeyEvent aEvent) {

        if (ColorPickerDialog.mode == 0) {
            if (ShapeSettingsDialog.textFieldOf(dialog).getText().length() < 10) {
                return;
            }
        }

        // At most the first 9 characters of the name field are kept.
        String name = SeriesDialog.getNameField(ShapeSettingsDialog.ownerOf(dialog)).getText();
        // Example: an 11-character name such as Temperature becomes Temperatu, while shorter names
        // are copied whole.
        ShapeSettingsDialog.textFieldOf(dialog).setText(name.substring(0, Math.min(9, name.length())));
    }
}
