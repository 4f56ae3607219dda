/*
 * Menu item that carries an integer, as text, for its action command and passes each click to a
 * listener built around the given target; the four-argument form also hands that listener a flag.
 */
import javax.swing.JMenuItem;

public class ActionMenuItem extends JMenuItem
{
   private static final long serialVersionUID = 3326425721831190656L;

   public ActionMenuItem(String menuItemName, int actionCommand, Object target)
   {
      setText(menuItemName);
      setActionCommand(Integer.toString(actionCommand));
      addActionListener(new MethodInvokingListener(target));
   } // ActionMenuItem_0 constructor end
   
   public ActionMenuItem(String menuItemName, int actionCommand, Object target, boolean flag)
   {
      setText(menuItemName);
      setActionCommand(Integer.toString(actionCommand));
      addActionListener(new MethodInvokingListener(target, flag));
   }// ActionMenuItem_1 constructor end
   
} // ActionMenuItem end
