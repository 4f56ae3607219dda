/*
 * A modal dialog that edits the singleStep and doubleStep values of an EditActions object through
 * two spinners. Both values are copied in at construction and kept in firstCount and secondCount
 * as the spinner text changes. They are written back to the EditActions only when the keys[0]
 * command fires while AppConfig.mode is false.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SettingsDialog2 extends JDialog implements KeyListener, ChangeListener, ActionListener {
	private static final long serialVersionUID = 1L;

	private Properties properties;
	
	/**
	 * Working copies of the two values; the constructor replaces these defaults with the values
	 * from settings before the spinners are built.
	 */
	private int firstCount = 1;
	private int secondCount = 2;
	private EditActions settings;
	
	private JSpinner countSpinner;
	private JSpinner rowSpinner;
	
	private static final String[] keys = {"",
											"",
											"",
											"",
											"",
											"",
											""};
	
	public SettingsDialog2(EditActions settings) {
		properties = PropertyLoader.getInstance().getProperties();
		this.settings = settings;
		
		firstCount = settings.singleStep;
		secondCount = settings.doubleStep;
		
		// This must run after the counts are copied, because each spinner model starts at the
		// current count.
		buildLayout();
	}

	private void buildLayout() {
		this.setTitle(properties.getProperty(keys[3]));
		this.setModal(true);
		this.setSize(249, 165);
		this.setResizable(false);

		// The dialog is centred on screen, and with no layout manager every component below is
		// placed by its fixed bounds inside the 249 by 165 window.
		this.setLocationRelativeTo(null);
		this.setLayout(null);
		
		// This label sits at y 15, beside rowSpinner at y 13, which edits secondCount; the label
		// at y 50 pairs with countSpinner and firstCount.
		JLabel  lblFirst = new JLabel(properties.getProperty(keys[2]));
		lblFirst.setBounds(50, 15, 60, 20);
		this.add(lblFirst);
		
		JLabel  lblSecond = new JLabel(properties.getProperty(keys[5]));
		lblSecond.setBounds(50, 50, 60, 20);
		this.add(lblSecond);
		
		// Both spinners allow whole numbers from 1 to 20 in steps of 1.
		rowSpinner = new JSpinner(new SpinnerNumberModel(this.secondCount, 1, 20, 1));
		rowSpinner.setBounds(140, 13, 40, 24); 
        rowSpinner.addChangeListener(this);
        
        JSpinner.NumberEditor ne = 
				new JSpinner.NumberEditor(rowSpinner,"");
		
		// A key listener on the editor's text field lets keyReleased pick up text as it is typed,
		// not only when the spinner value changes.
		ne.getTextField().addKeyListener(this);  
		
		rowSpinner.setEditor(ne);
        this.add(rowSpinner);
        
        countSpinner = new JSpinner(new SpinnerNumberModel(this.firstCount, 1, 20, 1));
		countSpinner.setBounds(140, 48, 40, 24); 
        countSpinner.addChangeListener(this);
        
        ne = new JSpinner.NumberEditor(countSpinner,"");
		
		ne.getTextField().addKeyListener(this);  
		
		countSpinner.setEditor(ne);
        this.add(countSpinner);
        
        JButton  btnOk = new JButton(properties.getProperty(keys[4]));
		btnOk.setBounds(45, 92, 70, 25);
		btnOk.setActionCommand(keys[0]);
		btnOk.addActionListener(this);
		this.add(btnOk);
		
		JButton  btnCancel = new JButton(properties.getProperty(keys[6]));
		btnCancel.setBounds(130, 92, 70, 25);
		btnCancel.setActionCommand(keys[1]);
		btnCancel.addActionListener(this);
		this.add(btnCancel);
	}
	
	@Override
	public void stateChanged(ChangeEvent e) {
		String countField = ((JSpinner.NumberEditor) countSpinner.getEditor()).getTextField().getText();
		String rowField = ((JSpinner.NumberEditor) rowSpinner.getEditor()).getTextField().getText();
		
		try{ 
			this.firstCount = Integer.valueOf(countField);
		} catch(Exception ex){
			((JSpinner.NumberEditor) countSpinner.getEditor()).getTextField().setText(String.valueOf(this.firstCount));
		}
		
		try{ 
			this.secondCount = Integer.valueOf(rowField);
		} catch(Exception ex){
			((JSpinner.NumberEditor) rowSpinner.getEditor()).getTextField().setText(String.valueOf(this.secondCount));
		}
	}
	
	@Override
	public void actionPerformed(ActionEvent arg0) {
		// Outside AppConfig.mode, keys[0] saves both counts and closes the dialog, while keys[1]
		// closes it without saving; in that mode only keys[0] is handled, and it closes without
		// saving.
		if(!AppConfig.mode) {
			if(arg0.getActionCommand().equals(keys[0])){
				this.settings.singleStep = this.firstCount;
				this.settings.doubleStep = this.secondCount;
				
				this.dispose();
				return; 
			}
			if(arg0.getActionCommand().equals(keys[1]))
				this.dispose();
		} else if(arg0.getActionCommand().equals(keys[0]))
			this.dispose();
	}

	@Override
	public void keyTyped(KeyEvent arg0) {
		
	}

	@Override
	public void keyPressed(KeyEvent arg0) {
		
	}

	@Override
	public void keyReleased(KeyEvent arg0) {
		String countField = ((JSpinner.NumberEditor) countSpinner.getEditor()).getTextField().getText();
		String rowField = ((JSpinner.NumberEditor) rowSpinner.getEditor()).getTextField().getText();
		
		try{ 
			this.firstCount = Integer.valueOf(countField);
		} catch(Exception ex){
			((JSpinner.NumberEditor) countSpinner.getEditor()).getTextField().setText(String.valueOf(this.firstCount));
		}
		
		try{ 
			this.secondCount = Integer.valueOf(rowField);
		} catch(Exception ex){
			((JSpinner.NumberEditor) rowSpinner.getEditor()).getTextField().setText(String.valueOf(this.secondCount));
		}
	}
}
