import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// This class identifies an user action in a menu and its required action.
class MenuCommandListener implements ActionListener {

    final ColorPalettePopup owner;
    private static final String[] strings;

    // Decodes the XOR-encoded action commands.
    static {
        String as[] = {"", "", ""};
        for (int i = 0; i < as.length; i++) {
            char ac[] = as[i].toCharArray();
            for (int j = 0; j < ac.length; j++) {
                int key;
                switch (j % 5) {
                case 0:
                    key = 79;
                    break;

                case 1:
                    key = 58;
                    break;

                case 2:
                    key = 14;
                    break;

                case 3:
                    key = 53;
                    break;

                default:
                    key = 79;
                    break;
                }
                ac[j] = (char)(ac[j] ^ key);
            }
            as[i] = String.valueOf(ac).intern();
        }
        strings = as;
    }

    /**
     *  The constructor for this class.
     *  @param colorpalettepopup the color palette popup menu
     */
    MenuCommandListener(ColorPalettePopup colorpalettepopup) {
        owner = colorpalettepopup;
    }

    /**
     * This method performs the action required by a menu command.
     * @param e the action event
     */
    public void actionPerformed(ActionEvent e) {
        Preferences preferences = Preferences.instance; 
        if (e.getActionCommand().equals(strings[2])) {
            preferences.setTool(95);
            preferences.setValue(80); 
        } else if (e.getActionCommand().equals(strings[0])) {
            preferences.setTool(95); 
            preferences.setValue(82); 
        } else if (e.getActionCommand().equals(strings[1]))  {
            preferences.setTool(95);
            preferences.setValue(86);
        }
    }
}
