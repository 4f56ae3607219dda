import javax.swing.event.MouseInputAdapter;

/**
 * Base of the mouse tools that mark a region on the capture frame
 * (ScreenCaptureFrame2); the frame registers its tool for the mouse buttons
 * and the mouse motion.
 */
public abstract class DrawTool extends MouseInputAdapter {

	/** The capture frame the tool marks the region on. */
	protected final ScreenCaptureFrame2 frame;

	/**
	 * The frame is fixed for the tool's life; subclasses reach it through the protected field.
	 */
	public DrawTool(ScreenCaptureFrame2 frame) {
		this.frame = frame;
	}
}
