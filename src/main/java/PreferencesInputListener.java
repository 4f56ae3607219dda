/*
 * Asks the user to pick a value from a list dialog whose message and title come from the menu
 * bar's properties. The choice is stored as a byte in the shared Preferences instance and applied
 * with code 94, and then the toolbar's options button is clicked.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class PreferencesInputListener implements ActionListener
{
    final AppMenuBar modeButtonPanel;
    /**
     * Built once at class load; entries 2 and 3 serve as property keys and entries 0, 1 and 4 as
     * choices in the dialog.
     */
    private static final String[] texts =
        {
            decode (""),
            decode (""),
            decode (""),
            decode (""),
            decode ("")
        };
    
    
    // odszyfrowuje napis zakodowany operacją XOR
    private static String decode (String s)
    {
        // Each character is XORed with a key chosen by its index modulo 5, and the result is
        // interned.
        char[] chars = s.toCharArray ();
        for (int i=0; i<chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:  key = 87; break;
                case 1:  key = 48; break;
                case 2:  key = 35; break;
                case 3:  key = 67; break;
                default: key = 4;  break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String (chars).intern ();
    }
    
    
    PreferencesInputListener (AppMenuBar panel)
    {
        modeButtonPanel = panel;
    }
    
    
    @Override
    public void actionPerformed (ActionEvent e)
    {
        String answer;
        
        Object[] options = new Object[]
        {
            "",
            "",
            "",
            texts[4],
            texts[1],
            texts[0]
        };
        // Returns the selected option, or null when the dialog is cancelled or closed; options[0]
        // starts out selected.
        answer = (String)JOptionPane.showInputDialog (
            null,
            AppMenuBar.getProperties (modeButtonPanel).getProperty (texts[3]),
            AppMenuBar.getProperties (modeButtonPanel).getProperty (texts[2]),
            JOptionPane.INFORMATION_MESSAGE,
            null,
            options,
            options[0]);
        if (answer == null) return;
        Preferences properties = Preferences.instance;
        // The answer must parse as an integer or parseInt throws NumberFormatException; the byte
        // cast keeps only the low 8 bits, so 300 would be stored as 44.
        properties.selectedValue = ((byte) 
            Integer.parseInt (answer));
        OptionsPopupMenu.applyValueAndFlag (94, properties.selectedValue);
        // doClick fires the button's action listeners as if it had been pressed, after the new
        // value has been stored and applied.
        AppMenuBar.getOwner (modeButtonPanel).getToolbar ().optionsPopupButton.doClick ();
    }
}
