/**
 * Element holding formatted text as an image; it is edited with the text tool
 * (CaptureTool) instead of the properties dialog.
 */
public abstract class ImageElement2 extends DrawableElement {

	private static final long serialVersionUID = 1L;
}
