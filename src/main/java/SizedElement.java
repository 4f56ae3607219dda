/**
 * Element whose size is given in the properties dialog.
 */
public abstract class SizedElement extends DrawableElement {

	private static final long serialVersionUID = 1L;

	protected float width;
	protected float height;

	/**
	 * Sets the new width and height of the element.
	 */
	public void resize(float newWidth, float newHeight) {
		// No check is made; zero or negative sizes are stored as given.
		this.width = newWidth;
		this.height = newHeight;
	}
}
