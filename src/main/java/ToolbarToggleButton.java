/*
 * A toggle button that is drawn with the current look and feel's ordinary button UI. It registers
 * itself as its own item listener, so its border always matches its selection state: a thin gray
 * line when not selected and a thicker black one when selected.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JToggleButton;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;

/**
 * A standard toggle button.
 * 
 */
public class ToolbarToggleButton extends JToggleButton implements ItemListener{
    
    private static final long serialVersionUID = -6805778542003355218L;

    /**
     * @see javax.swing.JToggleButton#JToggleButton(javax.swing.Icon)
     */
    public ToolbarToggleButton(Icon icon) {
        super(icon);
        // Sets a 20x20 default size, which callers may override later.
        super.setPreferredSize(new Dimension(20, 20));
        super.setOpaque(true);
        // Registers before the border is set, so every later selection change repaints the border.
        addItemListener(this);
        setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
    }
    
    /**
     * @see javax.swing.JToggleButton#JToggleButton()
     */
    public ToolbarToggleButton() {
        super();
        super.setPreferredSize(new Dimension(20, 20));
        super.setOpaque(true);
        addItemListener(this);
        setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
    }
    
    /**
     * @see javax.swing.JComponent#updateUI()
     */
    @Override
    public void updateUI(){
        // Installs the look and feel's delegate for a plain button instead of the toggle delegate.
        setUI( (ButtonUI)UIManager.getUI(new JButton()));
    }
    
    /**
     * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
     */
    @Override
    public void itemStateChanged(ItemEvent evt) {
        // The cast holds because the listener is only added to this button itself.
        JToggleButton button = (JToggleButton) evt.getSource();
        if (button.isSelected())
            button.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
        else
            button.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
     }
    
}
