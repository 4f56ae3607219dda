import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.border.BevelBorder;

// This class binds a frame with toolbar buttons. When the button is selected a border will be shown.
class ButtonBorderMouseListener extends MouseAdapter {    

    /*
     * Constructors
     */

    /**
     * The constructor for this class.
     * @param frame1 the frame holding the toolbar buttons
     * @param abstractbutton a toolbar button
     */
    ButtonBorderMouseListener(ToolbarFrame frame1, 
            AbstractButton abstractbutton) {
        owner = frame1;
        button = abstractbutton;
    }

    /*
     * Public Methods
     */

    /**
     * This method takes the action when the mouse is no longer over a button.
     * @param mouseevent AWT mouse event
     */
    public void mouseExited(MouseEvent mouseevent) {
        if (MainFrame3.guard != 0 || button.getBorder() != null 
            && ((BevelBorder) button.getBorder())
            .getBevelType() != 1) {
            button.setBorder(null);
        }
    }

    /**
     * This method takes the action if the mouse is over a button. 
     * @param mouseevent AWT mouse event
     */
    public void mouseEntered(MouseEvent mouseevent) {
        if (MainFrame3.guard != 0 || button.getBorder() == null) {
            button.setBorder(BorderFactory
                    .createBevelBorder(0));
        }
    }

    /**
     * This method takes the action when a button is clicked.
     * @param mouseevent AWT mouse event
     */
    public void mouseReleased(MouseEvent mouseevent) {
        if (MainFrame3.guard != 0 || mouseevent.getX() < button
                .getWidth() && mouseevent.getY() < button
                .getHeight()) {
            if (MainFrame3.guard == 0 && button instanceof ColorSwatchButton) {
                int i = ((ColorSwatchButton) button).getIndex();    
                MainFrame3.getInstance().getToolbar()
                    .highlightButton(i); 
            }
            if (MainFrame3.guard == 0 && button instanceof IconButton) {
                int i = ((IconButton) button).getIndex();    
                MainFrame3.getInstance().getToolbar()
                    .highlightButton(i); 
            }
            Iterator iterator = ToolbarFrame.getButtons(owner).iterator();     
            do {
                boolean flag;
                if (MainFrame3.guard == 0) {
                flag = iterator.hasNext();
                } else {
                    flag = false;
                }
                if (!flag) {   
                    if (MainFrame3.guard == 0) {
                        button.setBorder(BorderFactory
                                .createBevelBorder(1));
                    }
                    break;
                }
                AbstractButton abstractbutton = (AbstractButton)iterator.next();
                if (abstractbutton.getBorder() == null) {
                    continue;
                }
                BevelBorder bevelborder = (BevelBorder) abstractbutton.getBorder();
                if (MainFrame3.guard != 0
                    || bevelborder.getBevelType() != 0) {
                    abstractbutton.setBorder(null);  
                }
            } while (true);    
        }
    }
    /** The toolbar button whose border is managed. */
    private final AbstractButton button;
    /** The frame holding the toolbar buttons. */
    final ToolbarFrame owner;
}
