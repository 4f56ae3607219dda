/*
 * Deletes the selected slider marker from the owning gradient editor, then updates the gradient,
 * repaints, refreshes the preview and selects the first remaining marker.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteItemListener implements ActionListener {
    final GradientEditorDialog owner;
    DeleteItemListener(final GradientEditorDialog owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(final ActionEvent e) {
        SliderKnobButton defaultSlider = GradientEditorDialog.getSelected(this.owner);
        // An inactive marker is left alone and nothing changes.
        if (!defaultSlider.isActive()) return;
        // The neighbor is looked up at the selected marker's value before that marker is removed.
        SliderKnobButton neighbor = this.owner.findNeighbor(GradientEditorDialog.getSelected(this.owner),
        		GradientEditorDialog.getSelected(this.owner).getValue());
        this.owner.remove(GradientEditorDialog.getSelected(this.owner));
        // With a neighbor, a stop is inserted at the neighbor's value and color; without one, the
        // stop at the selected marker's value is removed.
        if (neighbor != null) {
        	this.owner.getGradient().insertStop(neighbor.getValue(), neighbor.getBackground());
        } else {
        	this.owner.getGradient().removeStop(GradientEditorDialog.getSelected(this.owner).getValue());
        }
        this.owner.getMarkers().remove(GradientEditorDialog.getSelected(this.owner));
        this.owner.repaint();
        this.owner.getPreview().updateGradient(this.owner);
        // Selects index 0 of the markers list, so at least one marker must remain after the
        // removal or get throws.
        this.owner.setSelected(this.owner.getMarkers().get(0));
        this.owner.refreshLabel();
    }
}
