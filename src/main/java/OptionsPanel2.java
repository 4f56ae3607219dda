/*
 * Builds a two-page options panel placed by absolute bounds: a strip of two radio buttons on top
 * and a CardLayout area below it. One page holds a file table with two buttons under it; the other
 * holds two lists on either side of a column of four buttons. Captions come from the shared
 * PropertyLoader properties, looked up with keys from the strings table, which decode fills when
 * the class loads. The radio buttons and the table buttons pass this panel, and the widgets they
 * act on, to separate listener classes, so their behaviour lives outside this class.
 */
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class OptionsPanel2 extends JPanel
{
	private static final long serialVersionUID = 2585896463625588248L;
	/**
	 * Held so the constructor's caption lookups share one loaded set; getProperty returns null for
	 * a key it lacks, which leaves that caption blank.
	 */
	private Properties properties;
    
    public OptionsPanel2()
    {
    	final JPanel tabPanel;
    	final JPanel stagedPanel;
    	JRadioButton compatibilityButton;
    	JRadioButton optionsButton;
    	JTable thumbnailTable;
    	ButtonGroup buttonGroup;    	
    	JPanel filesPanel;    	
    	JPanel tablePanel;
    	DefaultTableModel tableModel;
    	JScrollPane scrollPane;
    	JButton addButton;
    	JButton removeButton;
    	JPanel buttonPanel;
    	JList projectList;
    	JList sessionList;
    	JPanel controlPanel;    	
    	JButton optionButton1;
    	JButton optionButton2;
    	JButton optionButton3;
    	JButton optionButton4;
    	
    	// Two rows, one per radio button; with the null layout set at the end, these bounds place
    	// the strip at the top.
    	tabPanel = new JPanel(new GridLayout(2, 1));
    	tabPanel.setBounds(15, 15, 470, 58);
    	
    	// Both pages go in here, and the CardLayout shows one at a time; the radio button
    	// listeners are given this panel so they can change which one.
    	stagedPanel = new JPanel(new CardLayout());
    	stagedPanel.setBounds(10, 75, 470, 350);
    	
    	properties = PropertyLoader.getInstance().getProperties();
    	
    	compatibilityButton = new JRadioButton(properties.getProperty(strings[2]));
    	optionsButton = new JRadioButton(properties.getProperty(strings[7]));
    	    	
    	// Each button gets its own listener class, and both listeners receive this panel and the
    	// card panel.
    	compatibilityButton.addActionListener(new CardSwitchListener2(this, stagedPanel));
    	optionsButton.addActionListener(new CardSwitchListener3(this, stagedPanel));
    	tabPanel.add(compatibilityButton);
    	tabPanel.add(optionsButton);

    	buttonGroup = new ButtonGroup();
    	buttonGroup.add(compatibilityButton);
    	buttonGroup.add(optionsButton);
    	// Selecting a button in code fires no ActionListener, so no card switch happens here; the
    	// files page shows first because it is added to the card panel first.
    	compatibilityButton.setSelected(true);
    	
    	filesPanel = new JPanel(new BorderLayout());
    	filesPanel.setBounds(10, 75, 470, 350);

    	tablePanel = new JPanel();
    	tablePanel.setBorder(BorderFactory.createTitledBorder(properties.getProperty(strings[2])));
    	tableModel = new DefaultTableModel();
    	thumbnailTable = new JTable(tableModel);
    	
    	// Row height 26 matches the fixed cell height of the two lists on the other page.
    	thumbnailTable.setRowHeight(26);
    	thumbnailTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
    	
    	tableModel.addColumn(properties.getProperty(strings[8]));
    	tableModel.addColumn(properties.getProperty(strings[4]));    	
    	// Column 0 exists only after the two addColumn calls above, so the renderer must be set
    	// after them; setting it earlier throws ArrayIndexOutOfBoundsException.
    	thumbnailTable.getColumnModel().getColumn(0).setCellRenderer(new FileIconRenderer(this));
    	
    	scrollPane = new JScrollPane(thumbnailTable);
    	scrollPane.setPreferredSize(new Dimension(450, 280));
    	    	    	    	
    	addButton = new JButton(properties.getProperty(strings[6]));
    	removeButton = new JButton(properties.getProperty(strings[9]));
    	// Both listeners get this panel and the table model, and the remove listener also gets the
    	// JTable itself.
    	addButton.addActionListener(new ClearTableAction(this, tableModel));
    	removeButton.addActionListener(new RemoveRowsListener(this, thumbnailTable, tableModel));

    	buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    	buttonPanel.add(addButton);
    	buttonPanel.add(removeButton);

    	tablePanel.add(scrollPane);
    	filesPanel.add(tablePanel, BorderLayout.CENTER);
    	filesPanel.add(buttonPanel, BorderLayout.SOUTH);

    	controlPanel = new JPanel(new FlowLayout());    	
    	controlPanel.setBorder(BorderFactory.createTitledBorder(properties.getProperty(strings[7])));
    	// The single item is a JLabel whose text is strings[3] and whose icon is loaded from the
    	// file path strings[3]; the default renderer would show a JLabel item only through
    	// toString, so a custom renderer is set.
    	projectList = new JList(new JLabel[] {new JLabel(strings[3], new ImageIcon(strings[3]), SwingConstants.LEFT)});
    	projectList.setPreferredSize(new Dimension(190, 315));
    	projectList.setFixedCellHeight(26);
    	projectList.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
    	LabelListCellRenderer labelRenderer = new LabelListCellRenderer(this);
    	projectList.setCellRenderer(labelRenderer);
    	
    	// Starts with no items.
    	sessionList = new JList();
    	sessionList.setPreferredSize(new Dimension(190, 315));
    	sessionList.setFixedCellHeight(26);
    	sessionList.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
    	LabelListCellRenderer labelRenderer2 = new LabelListCellRenderer(this);
    	sessionList.setCellRenderer(labelRenderer2);

    	// Reassigning this variable leaves the right-aligned panel already placed in filesPanel
    	// untouched; the new grid has 4 rows and 1 column, with 5 pixel horizontal and 20 pixel
    	// vertical gaps.
    	buttonPanel = new JPanel(new GridLayout(4,1 , 5, 20));
    	optionButton1 = new JButton("");
    	optionButton2 = new JButton("");
    	optionButton3 = new JButton("");
    	optionButton4 = new JButton("");    	
    	buttonPanel.add(optionButton1);
    	buttonPanel.add(optionButton2);
    	buttonPanel.add(optionButton3);
    	buttonPanel.add(optionButton4);

    	// FlowLayout keeps this left-to-right order: project list, buttons, session list.
    	controlPanel.add(projectList);
    	controlPanel.add(buttonPanel);
    	controlPanel.add(sessionList);
    	
    	// CardLayout.show needs these names, strings[1] and strings[0], to bring a page forward.
    	stagedPanel.add(filesPanel, strings[1]);
    	stagedPanel.add(controlPanel, strings[0]);
    	
    	// With no layout manager, tabPanel and stagedPanel sit exactly at the bounds given
    	// earlier.
    	setLayout(null);
    	add(tabPanel);
    	add(stagedPanel);    	
    }  
    
    /**
     * Although it is declared below the constructor, this is filled when the class loads, before
     * any constructor runs; the constructor uses its entries as card names, property keys, and the
     * list label and icon path.
     */
    private static final String[] strings = {decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};

    // Reverses the XOR obfuscation of the string constants
    private static String decode(String value)
    {
        // toCharArray returns a new array, so the argument string is left unchanged.
        char[] chars = value.toCharArray();
        int i = 0;
        while (i < chars.length)
        {
            int key;
            // The key cycles with position: index 7 gives 7 % 5 = 2 and is XORed with 48, and
            // index 5 starts the cycle again with 104.
            switch (i % 5)
            {
                case 0:
                    key = 104;
                    break;
                case 1:
                    key = 19;
                    break;
                case 2:
                    key = 48;
                    break;
                case 3:
                    key = 96;
                    break;
                default:
                    key = 77;
                    break;
            }
            // XOR with the same key at the same position restores the character, and the cast
            // keeps the result a char.
            chars[i] = (char)(chars[i] ^ key);
            i++;
        }
        // intern makes equal decoded texts share one instance.
        return new String(chars).intern();
    }
}
