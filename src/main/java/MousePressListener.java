/*
 * Mouse handler for the gradient editor. When GradientEditorDialog.openCount is zero, a press
 * inside the strip x 34..425, y 120..150 creates a black SliderKnobButton marker. The marker is
 * added to the editor, its marker list and the GradientStops model, then selected, and the label
 * and preview are refreshed.
 */
import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

class MousePressListener extends MouseAdapter {
    final GradientEditorDialog self;

    MousePressListener(GradientEditorDialog editor){
        this.self = editor;
    }

    @Override
    public void mousePressed(MouseEvent e){
        int openCount = GradientEditorDialog.openCount;

        // Only presses inside the marker strip add a new marker
        int x = e.getX();
        int bound = 34;
        if (openCount == 0) {
            if (x < bound) {
                return;
            }
            x = e.getX();
            bound = 425;
        }

        if (openCount == 0) {
            if (x > bound) {
                return;
            }
            x = e.getY();
            bound = 120;
        }

        if (openCount == 0) {
            if (x < bound) {
                return;
            }
            x = e.getY();
            bound = 150;
        }

        // With openCount zero this is the last bound check, y at most 150; a press at (200, 135)
        // passes all four checks.
        if (x <= bound) {
            SliderKnobButton knob = new SliderKnobButton(34, 428, self, true);
            knob.setBackground(Color.black);
            // The knob converts the press's x pixel into its own value.
            knob.setValueFromPixel(e.getX());

            self.add(knob);

            ArrayList<SliderKnobButton> markers = GradientEditorDialog.getMarkers(self);
            // The list and the stop model are both updated in this handler, so a marker created
            // here always has a matching stop.
            markers.add(knob);

            self.repaint();

            GradientStops gradDialog = GradientEditorDialog.getGradient(self);
            // Maps x to a 0..1 position with 30 as origin and 400 pixels as full width: x 230
            // gives (230 - 30) / 400 = 0.5, and the strip edges 34 and 425 give 0.01 and 0.9875.
            float normalized = (e.getX() - 30.0F) / 400.0F;
            gradDialog.insertStop(normalized, Color.black);

            self.setSelected(knob);
            self.refreshLabel();

            // The preview is updated last, after the new stop exists, so it draws the gradient
            // including it.
            GradientEditorDialog.getPreview(self).updateGradient(self);
        }
    }

    @Override
    public void mouseReleased(MouseEvent e){

    }
}
