/*
 * Builds the dialog as a border layout, with a 200 by 150 preview in the centre and a button below
 * it whose listener receives both the dialog and the preview.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * Dialog with a fill preview; its button fills the preview grey (ColorActionListener).
 */
public class FillDialog extends JDialog {

	private static final long serialVersionUID = 2949711503687160917L;

	public FillDialog(Frame owner) {
		super(owner);
		setLayout(new BorderLayout());
		ShapePreview preview = new ShapePreview();
		preview.setPreferredSize(new Dimension(200, 150));
		add(preview, BorderLayout.CENTER);
		JButton greyButton = new JButton();
		greyButton.addActionListener(new ColorActionListener(this, preview));
		add(greyButton, BorderLayout.SOUTH);
		// Packing after all adds lets the preview's preferred size set the dialog's size before it
		// is centred.
		pack();
		setLocationRelativeTo(owner);
	}
}
