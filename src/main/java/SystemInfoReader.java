import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * SystemInfoReader reads the identity of a macOS machine from the platform expert device of
 * ioreg: its serial number as label, its UUID as tooltip.
 */
public class SystemInfoReader implements Labeled {

	private static SystemInfoReader instance;

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized SystemInfoReader getInstance() {
		if (instance == null)
			instance = new SystemInfoReader();
		return instance;
	}

	@Override
	public String getLabel() {
		return readValue("IOPlatformSerialNumber");
	}

	@Override
	public String getTooltip() {
		return readValue("IOPlatformUUID");
	}

	// Returns the quoted value of the line "key" = "value" of the platform device, or null
	private String readValue(String key) {
		String marker = '"' + key + '"';
		try {
			// Each call starts a new ioreg process, so the label and the tooltip each run it once.
			Process process = new ProcessBuilder("ioreg", "-rd1", "-c", "IOPlatformExpertDevice").start();
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
				String line;
				while ((line = reader.readLine()) != null) {
					int at = line.indexOf(marker);
					if (at >= 0) {
						// Takes the text after the first '=' that follows the key and drops all
						// quotes: "key" = "abc" gives abc.
						String value = line.substring(line.indexOf('=', at) + 1).trim();
						return value.replace("\"", "");
					}
				}
			} finally {
				// The process is destroyed whether or not the key was found.
				process.destroy();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Null when the key is absent or ioreg cannot be started.
		return null;
	}
}
