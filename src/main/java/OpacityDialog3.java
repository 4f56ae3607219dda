import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * <h2>Transparenz-Dialog.</h2>
 * <p>
 * Dialog mit einem Schieberegler, über den die Undurchsichtigkeit eines
 * {@link OpacitySource}-Objekts eingestellt wird.
 * </p>
 */
class OpacityDialog3 extends JDialog implements ChangeListener, ActionListener {
	private static final long serialVersionUID = 3542916876774870890L;
	
	private float originalValue;
	
	private JPanel panel;
	private JSlider slider;
	private JLabel valueLabel;
	private JButton okButton;
	private JButton cancelButton;

	final OpacitySource owner;
	
	/**
	 * <h2>Konstruktor.</h2>
	 * <p>
	 * Erstellt den Dialog und zeigt ihn modal an.
	 * </p>
	 *  
	 * @param owner {@link OpacitySource}-Objekt
	 */
	public OpacityDialog3(OpacitySource owner) {
		super(CaptureCanvas.getOwnerWindow(OpacitySource.getCanvas(owner)), 
				Dialog.ModalityType.APPLICATION_MODAL);
		this.owner = owner;
		setResizable(false);
		setAlwaysOnTop(true);
		
		setTitle(CaptureCanvas.getProperties(OpacitySource.getCanvas(owner)).getProperty(strings[2]));
		originalValue = owner.opacity;
		
		panel = new JPanel();
		panel.setLayout(null);
		
		slider = new JSlider(0, 100, Math.round(100.0f - 100.0f * originalValue));
		slider.addChangeListener(this);
		
		String labelText = Math.round(100.0f - 100.0f * owner.opacity) + "";
		valueLabel = new JLabel(labelText);
		
		okButton = new JButton(CaptureCanvas.getProperties(OpacitySource.getCanvas(owner)).getProperty(strings[4]));
		okButton.setActionCommand(strings[0]);
		okButton.addActionListener(this);
		
		cancelButton = new JButton(CaptureCanvas.getProperties(OpacitySource.getCanvas(owner)).getProperty(strings[3]));
		cancelButton.setActionCommand(strings[1]);
		cancelButton.addActionListener(this);
		
		slider.setBounds(50, 30, 300, 30);
		valueLabel.setBounds(360, 30, 100, 25);
		
		if (Flags.active) {
			okButton.setBounds(100, 80, 80, 30);
		} else if (Settings.colorMode == ColorMode.TRIPLE) {
			okButton.setBounds(220, 80, 80, 30);
			cancelButton.setBounds(100, 80, 80, 30);
			
			if (Flags.active) {
				okButton.setBounds(100, 80, 80, 30);
				cancelButton.setBounds(220, 80, 80, 30);
			}
		} else {
			okButton.setBounds(100, 80, 80, 30);
			cancelButton.setBounds(220, 80, 80, 30);
		}
		
		panel.add(valueLabel);
		panel.add(slider);
		panel.add(okButton);
		panel.add(cancelButton);
		
		add(panel);
		
		setBounds(CaptureCanvas.getScreenSize(OpacitySource.getCanvas(owner)).width / 2 - 200, 
				CaptureCanvas.getScreenSize(OpacitySource.getCanvas(owner)).height / 2 - 75, 
				400, 150);
		setVisible(true);
	}
	
	/**
	 * Methode, die bei jeder Änderung des Schiebereglers ausgeführt
	 * wird.
	 * 
	 * @param e Änderungsereignisobjekt
	 */
	@Override
	public void stateChanged(ChangeEvent e) {
		owner.opacity = 1 - (slider.getValue() / 100.0f);
		OpacitySource.applyOpacity(owner);
		CaptureCanvas.refresh(OpacitySource.getCanvas(owner));
		CaptureCanvas.getOwnerWindow(OpacitySource.getCanvas(owner)).refresh();
		valueLabel.setText(slider.getValue() + "");
	}
	
	/**
	 * Methode, die bei jeder Aktion ausgeführt wird, die ein Objekt
	 * in diesem Dialog verursacht.
	 * 
	 * @param e Ereignisobjekt für Objektaktionen
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		/* Es wird in dieser Methode geprüft, ob die Quelle des Ereignisses eine
		 * Schaltfläche ist. Ist das nicht der Fall, wird die Methode direkt beendet
		 * ohne auf das Ereignis zu reagieren.
		 */
		boolean active = Flags.active;
		if (!active && !(e.getSource() instanceof JButton)) {
			return;
		}
		String command = ((JButton)e.getSource()).getActionCommand();
		
		boolean matches = command.equals(strings[0]);
		if (!active) {
			if (matches) {
				dispose();
				return;
			}
			matches = command.equals(strings[1]);
		}
		
		// Ursprünglichen Wert wiederherstellen und Dialog schließen
		if (matches) {
			owner.opacity = originalValue;
			OpacitySource.applyOpacity(owner);
			CaptureCanvas.refresh(OpacitySource.getCanvas(owner));
			CaptureCanvas.getOwnerWindow(OpacitySource.getCanvas(owner)).refresh();
			dispose();
		}
	}
	
	
	private static final String[] strings = {
		decode(""), decode(""), decode(""), decode(""), decode("")
	};
	
	/**
	 * Entschlüsselt eine Zeichenkette, indem jedes Zeichen zyklisch mit
	 * einem von fünf Schlüsselwerten per XOR verknüpft wird.
	 */
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 112;
				break;
			case 1:
				key = 20;
				break;
			case 2:
				key = 89;
				break;
			case 3:
				key = 89;
				break;
			default:
				key = 14;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
