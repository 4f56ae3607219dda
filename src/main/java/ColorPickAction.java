/*
 * Lets the user pick a color in the gradient editor dialog, then pushes it into the color button,
 * the selected element, the gradient and the preview.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

class ColorPickAction implements ActionListener {

    private static final String key = "".intern();
    final GradientEditorDialog owner;

    ColorPickAction(GradientEditorDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // Red is the starting color; the chooser returns null when cancelled.
        Color color = JColorChooser.showDialog(owner, GradientEditorDialog.getProperties(owner).getProperty(key), Color.RED);
        // When openCount is not zero, nothing is written back and only the preview is refreshed;
        // when it is zero, a cancel returns before the preview refresh.
        if (GradientEditorDialog.openCount == 0) {
            if (color == null) {
                return;
            }
            GradientEditorDialog.getColorButton(owner).setBackground(color);
            GradientEditorDialog.getSelected(owner).setBackground(color);
            // The gradient color is set at the position given by the selected element's value, so
            // the gradient matches the element just recolored.
            GradientEditorDialog.getGradient(owner).setColorAt(GradientEditorDialog.getSelected(owner).getValue(), color);
        }
        GradientEditorDialog.getPreview(owner).updateGradient(owner);
    }

}
