/*
 * Lets the user pick a new paint color for a shape canvas from a context menu item. It opens a
 * Swing color chooser titled with a property looked up through the owning menu, applies the result
 * to the canvas and repaints it.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

// This class identifies an user action in a context menu and its required action.
class SwatchColorListener implements ActionListener {
    
    /** The canvas that receives the chosen color. */
    private final ShapeCanvas swatch;
    final ContextMenu3 owner;
    private static final String strings;

    // Decodes the XOR-encoded string.
    static {
        // Builds the property key by rewriting each character with a key from a cycle of five by
        // position, then interning the result.
        char ac[] = "".toCharArray();
        for (int j = 0; j < ac.length; j++) {
            int key;
            switch (j % 5) {
            case 0:
                key = 76;
                break;

            case 1:
                key = 115;
                break;

            case 2:
                key = 17;
                break;

            case 3:
                key = 90;
                break;

            default:
                key = 55;
                break;
            }
            ac[j] = (char)(ac[j] ^ key);
        }
        strings = String.valueOf(ac).intern();
    }

    /*
     * Constructors
     */

    SwatchColorListener(ContextMenu3 contextmenu3, ShapeCanvas shapecanvas) {
        owner = contextmenu3;
        swatch = shapecanvas;
    }

    public void actionPerformed(ActionEvent actionevent) {
        Color color = JColorChooser.showDialog(swatch.getModel(), 
            ContextMenu3.getStrings(owner).getProperty(strings), 
                Color.red);
        // A cancelled chooser returns null, so the paint is kept; the canvas is still repainted.
        if (color != null)
            swatch.setPaint(color);
        swatch.repaint();
    }
}
