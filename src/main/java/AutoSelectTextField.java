/*
 * A single-line text field whose content goes through a LimitedDocument and which, unless
 * ColorSwatchButton.altFlow is set, selects all its text on focus gain and, when the flag is true,
 * passes focus onward on Enter. The shorter constructors fill in defaults and delegate to the
 * three-int one; the five-argument one adds two doubles and right-aligns the text.
 */
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

public class AutoSelectTextField extends JTextField implements ActionListener, FocusListener {
	
	private static final long serialVersionUID = 3030295228146368798L;
	
	public AutoSelectTextField() {
		this(true);
	}
	
	public AutoSelectTextField(final boolean flag) {
		this(0, 16, flag);
	}
	
	public AutoSelectTextField(final int n) {
		this(n, true);
	}
	
	public AutoSelectTextField(final int n, final boolean flag) {
		this(n, 16, flag);
	}
	
	/**
	 * The two ints reach the main constructor swapped: new AutoSelectTextField(4, 9) becomes
	 * this(9, 4, true).
	 */
	public AutoSelectTextField(final int n, final int n2) {
		this(n2, n, true);
	}
	
	public AutoSelectTextField(final int n, final int n2, final boolean flag) {
		this.setPreferredSize(new Dimension(150, 25));
		this.setDocument(new LimitedDocument(this, n, n2));
		super.setHorizontalAlignment(JTextField.LEFT);
		if (!ColorSwatchButton.altFlow) {
			if (flag) {
				this.addActionListener(this);
			}
			this.addFocusListener(this);
		}
	}
	
	public AutoSelectTextField(final int n, final int n2, final double n3, final double n4, final boolean flag) {
		this.setPreferredSize(new Dimension(150, 25));
		this.setDocument(new LimitedDocument(this, n, n2, n3, n4));
		super.setHorizontalAlignment(JTextField.RIGHT);
		if (!ColorSwatchButton.altFlow) {
			if (flag) {
				this.addActionListener(this);
			}
			this.addFocusListener(this);
		}
	}
	
	@Override
	public void actionPerformed(final ActionEvent e) {
		// Enter fires this; moving focus on lets the next field of this kind select its own text.
		this.transferFocus();
	}
	
	@Override
	public void focusGained(final FocusEvent e) {
		this.selectAll();
	}
	
	@Override
	public void focusLost(final FocusEvent e) {
	}
}
