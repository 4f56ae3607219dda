/*
 * Tool factory with no real behavior: createTool always returns null, applyTool and reset do
 * nothing, and accepts only reports whether a shape is a Marker.
 */
import java.awt.Point;

public class ToolFactory3 {

	public ToolFactory3() {
	}

	public static AbstractTool createTool(EditableShape vec, Point loc,
			ObservableItemList itemList) {
		return null;
	}

	protected static void applyTool(EditableShape vec,
			Point loc, ObservableItemList itemList) {
		
	}

	public static void reset(ObservableItemList itemList) {
		
	}

	protected boolean accepts(EditableShape vec) {
		return vec instanceof Marker;
	}

} // end class
