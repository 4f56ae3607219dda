/*
 * Draws each combo entry as an icon loaded from the class path by the entry's value, labeled with
 * the description at the same list index. It also acts as an action listener that selects the
 * event's source in the owning dialog's combo.
 */
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;

class IconComboRenderer extends JLabel implements ListCellRenderer, ActionListener 
{
    private static final long serialVersionUID = 7570116023954276514L;
    
    private String[] labels;

    final ColorSettingsDialog3 owner;
    
    /**
     * descriptions is read by list position, so it needs one entry for each combo item.
     */
    IconComboRenderer(ColorSettingsDialog3 owner, String[] descriptions) 
    {
        this.owner = owner;
        setOpaque(true);
        setHorizontalAlignment(SwingConstants.LEFT);
        setVerticalAlignment(SwingConstants.CENTER);
        
        this.labels = descriptions;
    }
    
    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) 
    {
        // When BasePanel.sharedCount is 0, the cell takes the list's selection or normal colors;
        // otherwise only the foreground is set and the background keeps whatever it was last set
        // to.
        if (BasePanel.sharedCount == 0)
        {
            if (isSelected)
            {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            } 
            else 
            {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }
        }
        else
        {
            setForeground(list.getForeground());
        }
        
        String path = (String) value;
        String message = "";
        if (BasePanel.sharedCount == 0)
        {
            // Index -1 is the combo's closed display cell, which is labeled with the first
            // description.
            if (index != -1)
            {
                message = labels[index];
            }
            else
            {
                message = labels[0];
            }
        }
        if (BasePanel.sharedCount != 0)
        {
            message = labels[index];
        }
        
        // value must be a String naming a class-path resource; a name without a leading slash
        // resolves against this class's package.
        ImageIcon image = new ImageIcon(getClass().getResource(path));
        setText(message);
        setIcon(image);
        return this;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Selects whichever object fired the event in the owner's combo.
        Object source = e.getSource();
        ColorSettingsDialog3.getCombo(this.owner).setSelectedItem(source);
    }
}
