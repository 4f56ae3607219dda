/**
 * Two static lookups that pass an integer key straight to ToolFactory and return its tool
 * controller or alternate command.
 */
public class ToolFactory2 {

	/**
	 * Delegates to ToolFactory.createTool.
	 */
	public static AbstractController lookupTool(final Integer key) {
		return ToolFactory.createTool(key);
	}

	/**
	 * Delegates to ToolFactory.createAltTool.
	 */
	public static AbstractCommand lookupIdentity(final Integer key) {
		return ToolFactory.createAltTool(key);
	}
}
