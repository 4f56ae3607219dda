/*
 * Stores a picture's width and height as two ints, both starting at 1, and shows them in two
 * spinners placed in a grey-bordered box with fixed pixel bounds. The public setters change the
 * stored size and the matching spinner together. The static hooks only store the value and leave
 * the spinners alone.
 */
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Option card of a picture on the page (BoxView): its width and height in
 * pixels, each in a spinner.
 */
public class ImagePanel extends BasePanel {

	private static final long serialVersionUID = 5265926117829005707L;

	private int imageWidth = 1, imageHeight = 1;

	public ImagePanel() {
		// With a null layout, each child needs the explicit bounds set below; a child added
		// without bounds would have zero size and stay invisible.
		setLayout(null);
		panel = new JPanel();
		panel.setLayout(null);
		panel.setBorder(BorderFactory.createLineBorder(Color.gray));
		slider = new NumberSpinner(imageWidth, 1, 10000, 1);
		slider.addChangeListener(new SpinnerChangeListener2(this));
		secondSlider = new NumberSpinner(imageHeight, 1, 10000, 1);
		secondSlider.addChangeListener(new ValueChangeListener2(this));
		label = new JLabel(String.valueOf('\u00d7'), JLabel.CENTER);
		panel.setBounds(15, 15, 360, 100);
		slider.setBounds(60, 35, 90, 25);
		label.setBounds(160, 35, 30, 25);
		secondSlider.setBounds(200, 35, 90, 25);
		panel.add(slider);
		panel.add(label);
		panel.add(secondSlider);
		add(panel);
	}

	/** Width from the width spinner. */
	static void setValue(ImagePanel p, int width) {
		p.imageWidth = width;
	}

	/** Height from the height spinner. */
	static void applyValue(ImagePanel p, int height) {
		p.imageHeight = height;
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public void setImageWidth(int width) {
		imageWidth = width;
		slider.setValue(width);
	}

	public int getImageHeight() {
		return imageHeight;
	}

	public void setImageHeight(int height) {
		imageHeight = height;
		secondSlider.setValue(height);
	}
}
