/*
 * Shows a warning dialog with a single option button when the action fires. Its message, title and
 * button label come from a seven-entry string table, which a static initializer fills once at
 * class load. Two message parts are resolved through GeometryUtil, and two lookups go to
 * PropertyLoader's property set.
 */
import java.awt.event.ActionEvent;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

class EraseAction extends AbstractAction {
	private static final long serialVersionUID = -5437374121013113894L;

	public void actionPerformed(ActionEvent e) {
		// Message Part 1
		String part1 = GeometryUtil.resolve(strings[4]);

		// Message Part 2
		String part2 = GeometryUtil.resolve(strings[6]);

		// Get properties once
		Properties props = PropertyLoader.getInstance().getProperties();

		// The dialog offers one button, labelled by the property keyed by strings[2], so the value
		// returned by showOptionDialog is not read.
		Object[] options = { props.getProperty(strings[2]) };

		// Show the dialog
		JOptionPane.showOptionDialog(null, strings[3] + part1 + strings[0]
				+ part2 + strings[1], props.getProperty(strings[5]),
				JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
				options, options[0]);
	}

	private static final String[] strings;

	static {
		int pi = 0;
		int ps = 0;
		String[] decoded = new String[7];
		String[] arr = decoded;
		String str = "";
		int key = -1;
		int lk = 5;
		// Each pass XORs str with a key that cycles through five values by character position and
		// stores the result in slot pi. The switch on the previous key then picks the next slot:
		// key starts at -1, so the default branch fills slot 0, keys 0 to 4 fill slots 1 to 5, and
		// key 5 fills slot 6, publishes the table and exits.
		decode: while (true) {
			int mk = key;
			char[] cs = str.toCharArray();
			// XOR every character with a rotating five-value key
			while (ps < cs.length) {
				switch (ps % 5) {
				case 0:
					lk = 56;
					break;

				case 1:
					lk = 29;
					break;

				case 2:
					lk = 100;
					break;

				case 3:
					lk = 113;
					break;

				default:
					lk = 5;
					break;
				}
				cs[ps] = (char) (cs[ps] ^ lk);
				ps++;
			}

			String string = new String(cs).intern();
			switch (mk) {
			default:
				arr[pi] = string;
				arr = decoded;
				pi = 1;
				ps = 0;
				str = "";
				key = 0;
				break;

			case (0):
				arr[pi] = string;
				arr = decoded;
				pi = 2;
				ps = 0;
				str = "";
				key = 1;
				break;

			case (1):
				arr[pi] = string;
				arr = decoded;
				pi = 3;
				ps = 0;
				str = "";
				key = 2;
				break;

			case (2):
				arr[pi] = string;
				arr = decoded;
				pi = 4;
				ps = 0;
				str = "";
				key = 3;
				break;

			case (3):
				arr[pi] = string;
				arr = decoded;
				pi = 5;
				ps = 0;
				str = "";
				key = 4;
				break;

			case (4):
				arr[pi] = string;
				arr = decoded;
				pi = 6;
				ps = 0;
				str = "";
				key = 5;
				break;

			case (5):
				arr[pi] = string;
				strings = decoded;
				break decode;
			}
		}
	}
}
