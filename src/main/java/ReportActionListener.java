/*
 * On an action, builds a suggested file name from a mode-dependent prefix and two property values.
 * It then asks ExportFileChooser for a save path and writes a new Config there only when a path
 * comes back.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

public class ReportActionListener implements ActionListener { 

	public ReportActionListener(WorkspacePanel workspacePanel) {
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		String fileName;

		Properties properties = PropertyLoader.getInstance().getProperties();
		fileName = Settings.colorMode == ColorMode.DOUBLE_GENERIC ? STRINGS[3]
				: STRINGS[0];
		// If a property is missing, getProperty returns null, and StringBuilder appends it as the
		// text null.
		fileName = new StringBuilder(fileName)
				.append(properties.getProperty(STRINGS[1]))
				.append("")
				.append(properties.getProperty(STRINGS[2])).toString();
		
		ExportFileChooser exportFileChooser = new ExportFileChooser((byte) 0, fileName);
		String name = exportFileChooser.chooseSaveFile(null);
		if (name != null) {
			Config data = new Config();
			data.save(name);
		} 
	}

	private static final String[] STRINGS;
	static {
		// Four passes fill entries 0 to 3 in order, and the last pass publishes the array.
		String[] tmp = new String[4];
		int i = -1;
		
		while (true) {
			String encoded = "";
			char[] chars = encoded.toCharArray();
			for (int j = 0; j < chars.length; j++) {
				switch (j % 5) {
				case 0: chars[j] ^= 0x6b; break;
				case 1: chars[j] ^= 0x5c; break;
				case 2: chars[j] ^= 13; break;
				case 3: chars[j] ^= 0x52; break;
				default: chars[j] ^= 0x54;
				}
			}
			String s = new String(chars).intern();
			switch (i) {
				case 0: tmp[1] = s; i++; continue;
				case 1: tmp[2] = s; i++; continue;
				case 2: tmp[3] = s; break;
				default: tmp[0] = s; i++; continue;
			}
			STRINGS = tmp;
			break;
		}
	}
}
