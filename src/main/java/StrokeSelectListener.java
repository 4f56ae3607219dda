/*
 * Mouse handler for buttons of a NumberButtonDialog. A press hides the dialog and, when it has a
 * settings component, hides and reshows that component. It then hands the owner's profile a new
 * stroke together with the pressed button's icon.
 */
import java.awt.BasicStroke;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

class StrokeSelectListener extends MouseAdapter {

    StrokeSelectListener(NumberButtonDialog owner) {
        super();
        this.owner = owner;
    }

    public void mousePressed(MouseEvent mouseevent) {
        boolean flag = DebugFlags2.enabled;
        owner.setVisible(false);
        Object obj = NumberButtonDialog.getSettings(owner);
        if(!flag) {
            if(obj != null) {
                NumberButtonDialog.getSettings(owner).setVisible(false);
                NumberButtonDialog.getSettings(owner).setVisible(true);
            }
            obj = mouseevent.getSource();
        }
        JButton jbutton = (JButton)obj;
        // Stroke width is the button's action command parsed as a float, so "2.5" gives 2.5; a
        // non-numeric command throws NumberFormatException.
        BasicStroke basicstroke = (new BasicStroke(Float.parseFloat(jbutton.getActionCommand())));
        NumberButtonDialog.getProfile(owner).applyStroke(basicstroke, jbutton.getIcon());
    }

    final NumberButtonDialog owner;
}
