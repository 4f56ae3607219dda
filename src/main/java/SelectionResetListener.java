/*
 * Makes this button the only selected member of its group. Every member is deselected and loses
 * its border, then this button is selected and, when guard is 0, gets a black line border 2 thick.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.BorderFactory;

class SelectionResetListener implements ActionListener
{
   final IconToggleButton button;

   SelectionResetListener(IconToggleButton button)
   {
      this.button = button;
   }

   public void actionPerformed(ActionEvent ee)
   {
      for(Iterator<IconToggleButton> it = IconToggleButton.getGroup(button).iterator(); it.hasNext(); ) 
      {
           IconToggleButton b = it.next();
           b.setSelected(false);
           b.setBorder(null);
      }
      // The button is selected after the loop, so it stays selected even if the group holds it.
      button.setSelected(true);
      if(OptionsPopupMenu.guard == 0)
         button.setBorder(BorderFactory.createLineBorder(Color.black, 2));
   }
}
