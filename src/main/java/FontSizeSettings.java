/**
 * Keeps one font size, 72 at start, in a static field shared by all callers. getInstance lazily
 * creates a single instance with double-checked locking while ToolFactory.enabled is false, and
 * resets the size to 72 when it does.
 */
public class FontSizeSettings {

	private static Integer fontSize = 72;
	private static FontSizeSettings instance;

	private FontSizeSettings() {
		super();
	}

	public static FontSizeSettings getInstance() {
		boolean enabled = ToolFactory.enabled;
		if (!enabled && instance == null) {
			synchronized (FontSizeSettings.class) {
				if (!enabled && instance == null) {
					instance = new FontSizeSettings();
					FontSizeSettings.fontSize = 72;
				}
			}
		}
		return instance;
	}

	public Integer getFontSize() {
		return fontSize;
	}

	public void setFontSize(Integer fontSize) {
		FontSizeSettings.fontSize = fontSize;
	}
}
