/*
 * On a mouse press, hides the popup, re-shows its context window and asks the user to choose a
 * value from a list in an input dialog. The chosen text is parsed as a number and written through
 * Preferences, with tool 94 set for the write and tool 95 set afterwards.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;

class InputDialogMouseAdapter extends MouseAdapter
{
   private static final String[] strings;
	final PopupWindow popup;
   public void mousePressed(MouseEvent ce)
   {
      popup.setVisible(false);
		// With guard 0 the context window, if present, is hidden and shown again to bring it back
		// up; with any other guard it is shown directly.
		if(OptionsPopupMenu.guard == 0)
      {
         if(PopupWindow.getContext(popup) != null)
			{
            PopupWindow.getContext(popup).setVisible(false);
				PopupWindow.getContext(popup).setVisible(true);
         }
      }
      else PopupWindow.getContext(popup).setVisible(true);
		Preferences prefs = Preferences.instance;
		prefs.setTool(95);
		prefs.clearFlag(94);
      Object[] message = {"",
			"", "",
			strings[1],
			strings[3], strings[4]};
		// The message and the title are looked up through PropertyLoader by keys from the string
		// table, and the message array supplies the choices, with its first entry preselected.
		String value = (String)JOptionPane.showInputDialog(null, PropertyLoader.getInstance().getProperties().getProperty(strings[0]), PropertyLoader.getInstance().getProperties().getProperty(strings[2]), JOptionPane.INFORMATION_MESSAGE, null, message, message[0]);
		if(OptionsPopupMenu.guard == 0)
		{
			// When guard is 0 and the dialog is cancelled, the null result ends the handler before
			// anything is written. With any other guard, the stored selectedValue is written
			// again.
			if(value == null)return;
			// The parsed number is narrowed to a byte, so for example 300 becomes 44.
			prefs.selectedValue = (byte)Integer.parseInt(value);
		}
		prefs.setTool(94);
		prefs.setValue(prefs.selectedValue);
		prefs.setTool(95);
	}
	// the string table is stored XOR-encoded
   static
	{
		String[] s = new String[5];
		String[] encoded = {"", "", "", "", ""};
		// Each entry is decoded by XORing each char with one of five key values, chosen by its
		// position modulo 5, and the result is interned.
		for(int n = 0; n < encoded.length; n++)
		{
			char[] c = encoded[n].toCharArray();
			for(int i = 0; i < c.length; i++)
			{
				char d;
				switch(i%5)
				{
					case 0:d=(char)35;break;
					case 1:d=(char)81;break;
					case 2:d=(char)97;break;
					case 3:d=(char)48;break;
					default:d=(char)56;
				}
				c[i] = (char)(c[i]^d);
			}
			s[n] = new String(c).intern();
		}
		strings=s;
	}
	InputDialogMouseAdapter(PopupWindow popup)
   {
      this.popup = popup;
   }
}
