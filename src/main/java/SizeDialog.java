import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.UIManager;

/**
 * Slider dialog for the cover of the desktop canvas: the slider sets its transparency in percent
 * while it moves; OK keeps it, cancel puts back the alpha the canvas had before.
 */
public class SizeDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	private final ShapeCanvas canvas;
	private final float originalAlpha;

	public SizeDialog(ShapeCanvas canvas) {
		super(canvas.getModel(), true);
		this.canvas = canvas;
		this.originalAlpha = canvas.getAlpha();

		// The slider shows transparency, the inverse of alpha: alpha 0.75 starts it at 25.
		JSlider slider = new JSlider(0, 100, Math.round(100 * (1 - originalAlpha)));
		JLabel valueLabel = new JLabel(slider.getValue() + "%");
		slider.addChangeListener(e -> {
			// Maps percent back to alpha while the slider moves: 25 gives 0.75, and 100 gives 0,
			// fully clear.
			canvas.setAlpha(1.0f - slider.getValue() / 100.0f);
			valueLabel.setText(slider.getValue() + "%");
			canvas.repaint();
		});
		JButton okButton = new JButton(UIManager.getString("OptionPane.okButtonText"));
		okButton.addActionListener(e -> dispose());
		JButton cancelButton = new JButton(UIManager.getString("OptionPane.cancelButtonText"));
		cancelButton.addActionListener(e -> {
			// Cancel restores the alpha read when the dialog was built; OK keeps the last slider
			// value.
			this.canvas.setAlpha(originalAlpha);
			this.canvas.repaint();
			dispose();
		});

		slider.setBounds(50, 30, 300, 30);
		valueLabel.setBounds(360, 30, 100, 25);
		okButton.setBounds(100, 80, 85, 30);
		cancelButton.setBounds(220, 80, 85, 30);
		setLayout(null);
		add(slider);
		add(valueLabel);
		add(okButton);
		add(cancelButton);
		setResizable(false);
		setAlwaysOnTop(true);
	}
}
