/*
 * Builds one shared menu of eight action items. Each label is read from the loaded properties, and
 * every item reports to the shared action handler. The property keys are kept masked in a static
 * table and unmasked once when the class loads, so the constructor can look labels up by index.
 * Callers get the menu through getInstance, which creates it on first use, and each show call
 * re-enables the third item before the menu appears.
 */
import java.awt.Component;
import java.util.Properties;

public class MainPopupMenu extends DebugFlags2 {
	// Instance fields
	private Properties properties = PropertyLoader.getInstance().getProperties();
	private static final long serialVersionUID = 4573257712419181401L;

	private ActionMenuItem firstItem;
	private ActionMenuItem secondItem;
	private ActionMenuItem thirdItem;
	private ActionMenuItem fourthItem;
	private ActionMenuItem fifthItem;
	private ActionMenuItem sixthItem;
	private ActionMenuItem seventhItem;
	private ActionMenuItem eighthItem;
	private static MainPopupMenu instance = null;
	private static final String[] strings;

	// Property keys are stored masked and unmasked on class load
	static {
		String[] masked = { "", "", "", "", "", "", "", "" };
		strings = new String[masked.length];
		for (int i = 0; i < masked.length; i++) {
			strings[i] = decode(masked[i]);
		}
	}

	/**
	 * Unmasks a key by XOR-ing each character with one of five keys chosen by its position modulo
	 * five, so positions 0 and 5 share a key. Applying it twice returns the input.
	 */
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 57;
				break;
			case 1:
				key = 69;
				break;
			case 2:
				key = 83;
				break;
			case 3:
				key = 116;
				break;
			default:
				key = 32;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	// Constructors ////////////////////////////////////
	public static MainPopupMenu getInstance() {
		MainPopupMenu ref = MainPopupMenu.instance;

		// The field is read once without locking and checked again under the class lock, so two
		// threads racing on first use do not each build a menu.
		if (ref == null) {
			synchronized (MainPopupMenu.class) {
				if (MainPopupMenu.instance == null) {
					MainPopupMenu.instance = new MainPopupMenu();
				}
			}

			ref = MainPopupMenu.instance;
		}

		return ref;
	}

	private MainPopupMenu() {
		super();
		// Labels are taken from the unmasked keys in a non-sequential order, and each item gets
		// its own action id, running from 0 to 8 without 3.
		this.firstItem = new ActionMenuItem(properties.getProperty(strings[7]), 0, ActionHandler.getInstance());
		this.secondItem = new ActionMenuItem(properties.getProperty(strings[6]), 1, ActionHandler.getInstance());
		this.thirdItem = new ActionMenuItem(properties.getProperty(strings[5]), 2, ActionHandler.getInstance());
		this.fourthItem = new ActionMenuItem(properties.getProperty(strings[4]), 4, ActionHandler.getInstance());
		this.fifthItem = new ActionMenuItem(properties.getProperty(strings[3]), 5, ActionHandler.getInstance());
		this.sixthItem = new ActionMenuItem(properties.getProperty(strings[0]), 6, ActionHandler.getInstance());
		this.seventhItem = new ActionMenuItem(properties.getProperty(strings[1]), 7, ActionHandler.getInstance());
		this.eighthItem = new ActionMenuItem(properties.getProperty(strings[2]), 8, ActionHandler.getInstance());

		this.add(this.firstItem);
		this.add(this.secondItem);
		this.add(this.thirdItem);
		this.add(this.fourthItem);
		this.add(this.fifthItem);
		this.addSeparator();
		this.add(this.sixthItem);
		this.add(this.seventhItem);
		this.add(this.eighthItem);
	}

	public void enableThirdItem() {
		this.thirdItem.setEnabled(true);
	}

	@Override
	public void show(Component c, int xc, int yc) {
		// Because of this call, any disabling of the third item lasts only until the menu is next
		// shown.
		this.enableThirdItem();
		super.show(c, xc, yc);
	}
}
