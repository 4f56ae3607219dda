/*
 * Modal dialog for choosing an opacity with a 0–100 slider, opened over a PaintCanvas. At
 * construction it reads the canvas alpha into level, shows it as a percentage label and hands the
 * canvas and that label to the slider's change listener. The two buttons get listeners built from
 * this dialog (one also from the canvas). The title and button texts are property values looked up
 * with keys from the class's string table. The button order depends on the color mode and the
 * shared toggle flag.
 */
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSlider;

public class OpacityDialog extends JDialog
{
	private static final long serialVersionUID = -2733402970317465419L;

	/**
	 * hold a reference to app properties
	 */
	private Properties properties = PropertyLoader.getInstance().getProperties();

	/**
	 * opacity slider
	 */
	private JSlider opacitySlider;

	/**
	 * ok button
	 */
	private JButton okButton;

	/**
	 * cancel button
	 */
	private JButton cancelButton;
	
	/**
	 * display level value
	 */
	private JLabel valueLabel;
	
	/**
	 * Alpha read from the parent once in the constructor and returned by getLevel; nothing shown
	 * here changes it afterwards.
	 */
	private float level;

	/**
	 * ctor
	 */
	public OpacityDialog(PaintCanvas parent)
	{
		// Owned by the parent's config window; the true flag makes the dialog modal.
		super(parent.getConfig(), true);

		// Static flag read once, so every layout branch below sees the same value.
		boolean toggled = PaintCanvas.toggled;

		this.setTitle(properties.getProperty(decodedStrings[2]));
		level = parent.getAlpha();
		// Alpha shown as a truncated whole percent: an alpha of 0.456 gives the label text 45.
		valueLabel = new JLabel(Integer.toString((int) (level * 100)) + "");
		
		opacitySlider = new JSlider(0, 100);
		// The listener is added before setValue, so the first value change already reaches it
		// whenever the new value differs from the slider's starting value of 50.
		opacitySlider.addChangeListener(new OpacitySliderListener2(parent, valueLabel));
		// The slider holds the inverse of the label: an alpha of 0.25 puts the knob at 75.
		opacitySlider.setValue((int) (100 * (1 - level)));
		
		okButton = new JButton(properties.getProperty(decodedStrings[0]));
		okButton.addActionListener(new DialogCloseListener(this));
		cancelButton = new JButton(properties.getProperty(decodedStrings[1]));
		cancelButton.addActionListener(new ApplyAndCloseListener2(this, parent));

		
		valueLabel.setBounds(360, 30, 100, 25);
		opacitySlider.setBounds(50, 30, 300, 30);
		
		// With single mode and the toggle clear, ok sits at x=100 to the left of cancel at x=220.
		// Double mode keeps that order with 85px-wide buttons unless the toggle is set. Every
		// remaining case puts cancel on the left and ok on the right.
		if(!toggled && Settings.colorMode == ColorMode.SINGLE)
		{
			cancelButton.setBounds(220, 80, 80, 30);
			okButton.setBounds(100, 80, 80, 30);
		}
		else if(Settings.colorMode == ColorMode.DOUBLE)
		{
			cancelButton.setBounds(220, 80, 85, 30);
			okButton.setBounds(100, 80, 85, 30);
			
			if(toggled)
			{
				okButton.setBounds(220, 80, 80, 30);
				cancelButton.setBounds(100, 80, 80, 30);
			}
		}
		else
		{
			okButton.setBounds(220, 80, 80, 30);
			cancelButton.setBounds(100, 80, 80, 30);
		}
		

		// With no layout manager, each component keeps the bounds set above.
		this.setLayout(null);
		this.add(opacitySlider);
		this.add(okButton);
		this.add(cancelButton);
		this.add(valueLabel);
		this.setResizable(false);
	}
	
	static float getLevel(OpacityDialog dialog)
	{
		return dialog.level;
	}



	private static final String[] decodedStrings;

	// decodes the XOR-masked string table
	static
	{
		String charCodes = "";

		String[] strings = new String[3];

		// Each of the three entries comes from one pass over charCodes. Each character is XORed
		// with a key chosen by its position modulo 5, so position 5 reuses the key for position 0.
		for (int index = 0; index < strings.length; index++)
		{
			char[] charArray = charCodes.toCharArray();
			int charArrayLength = charArray.length;
			int charIndex = 0;

			int xorKey;
			while (charIndex < charArrayLength)
			{
				switch (charIndex % 5)
				{
					case 0 :
						xorKey = 34;
						break;
					case 1 :
						xorKey = 127;
						break;
					case 2 :
						xorKey = 33;
						break;
					case 3 :
						xorKey = 47;
						break;
					default :
						xorKey = 60;
				}

				charArray[charIndex] = (char) (charArray[charIndex] ^ xorKey);
				charIndex++;
			}

			strings[index] = new String(charArray).intern();
		}

		decodedStrings = strings;
	}
}
