/*
 * Shows a modal dialog for changing the opacity of a ScreenOverlayPanel, with a 0 to 100 slider, a
 * percentage label and two buttons. The constructor reads the panel's current opacity and hands
 * the panel and the label to a SliderListener, so slider moves reach both. The two buttons are
 * wired to DisposeActionListener5 and ApplyAndCloseAction. Components are placed with absolute
 * bounds, and the button order depends on Settings.colorMode.
 */
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSlider;

public class OpacityDialog2 extends JDialog
{
	private static final long serialVersionUID = -2733402970317465419L;
	
	/**
	 * Property keys are stored masked: index 1 is the title key, and 0 and 2 are the keys for the
	 * two button labels.
	 */
	private static final String[] strings = {
		decode(""),
		decode(""),
		decode("")
	};

	/** Removes the XOR masking from a stored string constant. */
	private static String decode(String s)
	{
		// Uses the same position-modulo-5 XOR scheme as ColorChooserPanel.decode, with its own
		// five masks.
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int mask;
			switch (i % 5)
			{
				case 0:
					mask = 126;
					break;
				case 1:
					mask = 12;
					break;
				case 2:
					mask = 64;
					break;
				case 3:
					mask = 71;
					break;
				default:
					mask = 122;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
	
public OpacityDialog2(ScreenOverlayPanel panel)
{
		// Passing true makes the dialog modal, and the panel's owner becomes its parent window.
		super(panel.getOwner(), true);
		  
		// properties is already set at this point, because field initializers run right after the
		// super call and before the rest of the constructor body.
		setTitle(this.properties.getProperty(strings[1]));

		this.opacity = panel.getOpacity();

	    // The label shows the opacity as a whole percent, so 0.75 becomes 75.
	    percentLabel = new JLabel(Integer.toString((int) (this.opacity * 100.0F)) + "");

	    opacitySlider = new JSlider(0, 100);
	    opacitySlider.addChangeListener(new SliderListener(panel, percentLabel));
	    // The slider holds the complement, so an opacity of 0.75 puts it at 25. Because the
	    // listener is added first, this setValue notifies SliderListener whenever the value
	    // differs from the slider's initial 50.
	    opacitySlider.setValue((int) ((1.0F - this.opacity) * 100.0F));
	    
	    okButton = new JButton(this.properties.getProperty(strings[0]));
	    okButton.addActionListener(new DisposeActionListener5(this));
	    
	    cancelButton = new JButton(this.properties.getProperty(strings[2]));
	    cancelButton.addActionListener(new ApplyAndCloseAction(this, panel));
	    
	      percentLabel.setBounds(360, 30, 100, 25);
	      opacitySlider.setBounds(50, 30, 300, 30);
	      
	      // SINGLE and any unlisted mode put OK on the right at x 220. DOUBLE swaps the two
	      // buttons and widens them to 85 pixels.
	      if (Settings.colorMode == ColorMode.SINGLE)
	      {
	        okButton.setBounds(220, 80, 80, 30);
	        cancelButton.setBounds(100, 80, 80, 30);
	      }
	      else if (Settings.colorMode == ColorMode.DOUBLE)
	      {
	        cancelButton.setBounds(220, 80, 85, 30);
	        okButton.setBounds(100, 80, 85, 30);
	      }
	      else
	      {
	        okButton.setBounds(220, 80, 80, 30);
	        cancelButton.setBounds(100, 80, 80, 30);
	      }
	      
	      // With a null layout, the setBounds calls above decide where each component goes.
	      setLayout(null);
	      
	    add(opacitySlider);
	    add(okButton);
	    add(cancelButton);
	    add(percentLabel);

	    setResizable(false);
	}

/**
 * Static accessor for the opacity that the constructor read from the panel.
 */
static float getOpacity(OpacityDialog2 dialog){
	return dialog.opacity;
}
 private Properties properties = PropertyLoader.getInstance().getProperties();
  private JSlider opacitySlider;
  private JButton okButton;
  private JButton cancelButton;
  private JLabel percentLabel;
  private float opacity;
}
