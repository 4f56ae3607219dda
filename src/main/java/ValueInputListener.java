/*
 * Hides the popup window, refreshes the visibility of its listener and context menu, then asks the
 * user to choose a value from a fixed list and stores it in the shared Preferences instance. The
 * prompt's title, message and three of the choices come from labels, which the static block builds
 * once when the class loads.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class ValueInputListener implements ActionListener {   
   private static final String[] labels;
   
   final PopupWindow owner;
   ValueInputListener(PopupWindow owner) {
      this.owner = owner;
   }
   public void actionPerformed(ActionEvent e) { 
   PopupWindow.getSelf(owner).setVisible(false);
   PopupWindow.getContext(owner).setExpanded(false);
   PopupMenuBase contextMenu = PopupWindow.getContext(owner);
   // When the guard is zero and a context menu exists, the listener window and context menu are
   // hidden and shown again; otherwise the context menu is only made visible.
   if (OptionsPopupMenu.guard == 0) {
      if (contextMenu != null) {
         PopupWindow.getListener(owner).setVisible(false);
         PopupWindow.getListener(owner).setVisible(true);
         PopupWindow.getContext(owner).setVisible(false);
         contextMenu = PopupWindow.getContext(owner);
         contextMenu.setVisible(true);
      }
   }
   else
      contextMenu.setVisible(true);
   Preferences preferenceInst = Preferences.instance;
   // Before the dialog opens, the tool is set to 95 and flag 94 is cleared.
   preferenceInst.setTool(95);
   preferenceInst.clearFlag(94);
   Object[] possibleValues = {"", "", "", labels[4], labels[2], labels[0]};
   String selectedValue =
      (String)JOptionPane.showInputDialog(null,
                    labels[1], labels[3],
                    JOptionPane.INFORMATION_MESSAGE, null, 
                    possibleValues, possibleValues[0]);
   
   // A cancelled dialog returns null and leaves selectedOption unchanged.
   if (selectedValue == null)
      return;
   // The chosen text is parsed as an integer and narrowed to a byte.
   preferenceInst.selectedOption = (byte)Integer.parseInt(selectedValue); 
   }
   static {   
      String[] encoded = {"", "", "", "", ""};
      labels = new String[encoded.length];
      for (int n = 0; n < encoded.length; n++) {
         char[] deobfuscated = encoded[n].toCharArray();
         for (int i = 0; i < deobfuscated.length; i++) {
            int mod = i % 5;
            // Each character is XORed with a key that repeats every five positions, so each labels
            // entry has the same length as its encoded string.
            deobfuscated[i] ^= (mod == 0 ? 47 : mod == 1 ? 75 : mod == 2 ? 5 : mod == 3 ? 16 : 77);
         }
         labels[n] = new String(deobfuscated).intern();
      }
   }
}
