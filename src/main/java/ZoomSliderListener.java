/*
 * When the source NumberSpinner changes, passes its value to the owning panel and repaints the
 * panel's preview.
 */
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ZoomSliderListener implements ChangeListener
{
	final ColorEditorPanel outer;
	
	ZoomSliderListener(final ColorEditorPanel outer) {this.outer = outer;}
	
	@Override
	public void stateChanged(ChangeEvent event)
	{
		// The value passes through toString and parseInt, so it must print as a plain integer.
		this.outer.setValue(Integer.parseInt(((NumberSpinner)
				      event.getSource())
				      .getValue().toString()));
		this.outer.previewPanel.repaint();
	}
}
