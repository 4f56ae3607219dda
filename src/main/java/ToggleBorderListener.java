/*
 * Stores the toggle button's state in Preferences and shows that state by its border: a lowered
 * bevel when selected, a light grey line when not.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JToggleButton;

class ToggleBorderListener implements ActionListener
{
   final ColorPaletteBar bar;
   public void actionPerformed(ActionEvent ee)
   {
	JToggleButton cb = (JToggleButton) ee.getSource();
	Preferences.instance.toggleSelected = cb.isSelected(); 
	if(cb.isSelected())
		cb.setBorder(BorderFactory.createBevelBorder(
			/*BevelBorder.LOWERED*/1));
	else cb.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
   }
   ToggleBorderListener(ColorPaletteBar bar)
   {
      this.bar = bar;
   }
}
