/*
 * Deletes the selected gradient knob. It removes the knob from the dialog, the gradient's stops
 * and the marker list, then repaints, updates the preview and selects the first remaining marker.
 * With openCount zero, an inactive knob is left alone, and a neighbour found at the selected
 * knob's value has its stop inserted.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveComponentListener implements ActionListener {
    final GradientEditorDialog owner;

    RemoveComponentListener(GradientEditorDialog dialog) {
        owner = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        SliderKnobButton knob = owner.getSelected();
        if (GradientEditorDialog.openCount == 0) {
            // While openCount is zero, an inactive knob is never removed.
            if (!knob.isActive()) {
                return;
            }
            knob = owner.findNeighbor(owner.getSelected(), owner.getSelected().getValue());
        }
        if (GradientEditorDialog.openCount == 0) {
            owner.remove(owner.getSelected());
            // When no neighbour was found, the selected knob's stop is removed rather than a new
            // stop inserted.
            if (knob != null) {
                owner.getGradient().insertStop(knob.getValue(), knob.getBackground());
                if (GradientEditorDialog.openCount != 0) {
                    owner.getGradient().removeStop(owner.getSelected().getValue());
                }

            } else {
                owner.getGradient().removeStop(owner.getSelected().getValue());
            }
        } else {
            owner.getGradient().removeStop(owner.getSelected().getValue());
        }

        owner.getMarkers().remove(owner.getSelected());
        owner.repaint();
        owner.getPreview().updateGradient(owner);
        // Reads index 0, so at least one marker must remain after the removal or get throws.
        owner.setSelected(owner.getMarkers().get(0));
        owner.refreshLabel();
    }
}
