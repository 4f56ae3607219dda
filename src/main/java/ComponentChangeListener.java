/*
 * Reacts to property change events by hiding the editor's popup menu and, when the new value is
 * null, the side panel's view. What gets hidden depends on the static EditorWindow.guard and on
 * whether the property name equals eventName.
 */
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ComponentChangeListener implements PropertyChangeListener
{
    final EditorWindow editor;
    private static final String eventName =
        decode ("");
    
    
    // odszyfrowuje napis zakodowany operacją XOR
    private static String decode (String s)
    {
        char[] chars = s.toCharArray ();
        for (int i=0; i<chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:  key = 20; break;
                case 1:  key = 49; break;
                case 2:  key = 93; break;
                case 3:  key = 6;  break;
                default: key = 83; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String (chars).intern ();
    }
    
    
    ComponentChangeListener (EditorWindow editor)
    {
        this.editor = editor;
    }
    
    
    @Override
    public void propertyChange (PropertyChangeEvent e)
    {
        int guard = EditorWindow.guard;
        // Old and new values are cast to Component, so the event must carry components or null.
        Component comp1 = (Component) e.getOldValue ();
        Component comp2 = (Component) e.getNewValue ();
        boolean matches = eventName.equals (e.getPropertyName ());
        // When guard is 0, an event with another name is ignored, and a matching one goes on only
        // if its old value is an EditorWindow; otherwise the popup is hidden. When guard is
        // nonzero, a non-matching name hides the popup.
        if (guard == 0)
        {
            if (!matches) return;
            matches = comp1 instanceof EditorWindow;
        }
        if (!matches)
        {
            EditorWindow.popupMenuOf (editor).setVisible (false);
            return;
        }
        // A null new value hides the side panel view; with guard 0 that ends the handling,
        // otherwise the popup is hidden too.
        if (comp2 == null)
        {
            EditorWindow.sidePanelOf (editor).getView ().setVisible (false);
            if (guard == 0) return;
        }
        EditorWindow.popupMenuOf (editor).setVisible (false); 
    }
}
