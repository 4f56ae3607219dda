/**
 * Panel that passes its flag to the parent constructor, sets its component name to a string built
 * once in the static block by XOR-ing each character with a key that cycles every five positions,
 * and hides the lower controls.
 */
public class NamedTogglePanel extends SettingsPanel3 {
	private static final long serialVersionUID = -7123410571543926086L;
	
	private static final String panelName;

	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 2;
				break;
			case 1:
				key = 27;
				break;
			case 2:
				key = 66;
				break;
			case 3:
				key = 83;
				break;
			default:
				key = 30;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		panelName = new String(chars).intern();
	}

	public NamedTogglePanel(boolean isDefaultViewEnabled) {
		super(isDefaultViewEnabled);
		this.setName(panelName);
		this.setLowerControlsVisible(false);
	}
}
