/*
 * Toggles a DocumentContext's auto-resize flag, sets the second button's tooltip from one of two
 * property keys, updates the content panel's divider, and shows the graph. When MainFrame3.guard
 * is non-zero, only the graph is made visible.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleToolTipListener
	implements ActionListener
{

	ToggleToolTipListener(DocumentContext doccontext)
	{
		owner = doccontext;
	}

	@Override
	public void actionPerformed(ActionEvent actionevent)
	{
		int guard = MainFrame3.guard;
		DocumentContext doccontext = owner;
		if(guard == 0)
		{
			// If auto-resize is on: tooltip keys[1], divider updated with true, flag cleared,
			// graph shown, return. If it is off: tooltip keys[0], divider updated with false, flag
			// set, and the graph is shown below.
			if(DocumentContext.isAutoResize(owner))
			{
				DocumentContext.getSecondButton(owner).setToolTipText(DocumentContext.getProperties(owner).getProperty(keys[1]));
				// The divider is given the flag's value before it is flipped.
				DocumentContext.getGraph(owner).getContentPanel().updateDividerLocation(DocumentContext.isAutoResize(owner));
				DocumentContext.setAutoResize(owner, false);
				DocumentContext.getGraph(owner).setVisible(true);
				// guard is zero on this path, so this always returns after the graph has been
				// shown.
				if(guard == 0)
				{
					return;
				}
			}
			DocumentContext.getSecondButton(owner).setToolTipText(DocumentContext.getProperties(owner).getProperty(keys[0]));
			DocumentContext.getGraph(owner).getContentPanel().updateDividerLocation(DocumentContext.isAutoResize(owner));
			DocumentContext.setAutoResize(owner, true);
			doccontext = owner;
		}
		DocumentContext.getGraph(doccontext).setVisible(true);
	}

	final DocumentContext owner;
	/**
	 * keys[0] labels the button after auto-resize is turned on, and keys[1] after it is turned
	 * off.
	 */
	private static final String keys[] = decodeKeys();

	private static String[] decodeKeys()
	{
		String as[] = new String[2];
		as[0] = decode("");
		as[1] = decode("");
		return as;
	}

	// XOR-decodes a stored key with a repeating five-value mask
	private static String decode(String s)
	{
		char[] ac = s.toCharArray();
		int i = 0;
		while(i < ac.length)
		{
			int mask;
			switch(i % 5)
			{
			case 0:
				mask = 119;
				break;

			case 1:
				mask = 37;
				break;

			case 2:
				mask = 103;
				break;

			case 3:
				mask = 118;
				break;

			default:
				mask = 72;
				break;
			}
			// Mask chosen by i % 5; for example index 6 uses the second mask.
			ac[i] = (char)(ac[i] ^ mask);
			i++;
		}
		return new String(ac).intern();
	}

}
