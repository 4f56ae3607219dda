/*
 * Renders each table cell as plain text inside a line border. In normal mode a focused cell gets a
 * 2-pixel blue border and an unfocused one a 1-pixel black border, and a focused editable cell is
 * drawn black on white. When BasePanel.sharedCount is non-zero, the border choice here is skipped
 * and the focus flag alone decides the colours.
 */
import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;

class BorderedTableCellRenderer extends DefaultTableCellRenderer
{
	protected Border blueBorder = 
		new LineBorder(Color.blue, 2);
	
	protected Border blackBorder = 
		new LineBorder(Color.black, 1);
	final ColorSettingsDialog3 owner;
	private static final long serialVersionUID = 4509103872519572540L;
	
    public BorderedTableCellRenderer(ColorSettingsDialog3 colorSettingsDialog3)
    {
        super();
		this.owner = colorSettingsDialog3;
    }

    @Override
    public Component getTableCellRendererComponent(JTable jtable, Object obj, boolean isSelected, boolean hasFocus, int r, int c)
    {
		boolean shared = BasePanel.sharedCount != 0;
    	boolean hasFocus2 = hasFocus;
    	if(!shared) {
	    	if(!hasFocus) {
	    		setBorder(blackBorder);
	    	} else {
	    		setBorder(blueBorder);
	    		// After the blue border is set, the black-on-white reset below runs only if the
	    		// focused cell is editable.
	    		hasFocus2 = jtable.isCellEditable(r, c);
	    		}
        
	    	}
        if(hasFocus2) {
        	setForeground(Color.black);
            setBackground(Color.white);
            // One component is reused for every cell, so a cell that skips setBorder keeps the
            // border set for the previous cell.
            if(shared)
            	setBorder(blackBorder);
            }
    	if(!shared) {
            // In normal mode a null value renders as empty text.
            if(obj == null)
            	obj = "";
         else {
        	 obj = obj.toString();
        	 }
    		}
    	else {
    		obj = obj.toString();
    		}
        setText(obj.toString());

    	// The same reused component is returned for every cell, as DefaultTableCellRenderer does.
    	return this;
    }
}
