/*
 * Interface for objects that can refresh themselves and take a new size.
 */
import java.awt.Dimension;

public interface Resizable {
	public void update();
	public void resize(Dimension d);
}
