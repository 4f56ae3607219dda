/*
 * Lays out, with absolute bounds, the option panel of a shape drawn in several colours: a list of
 * the colours, add/remove/edit buttons, spinners for width and transparency, and an optional
 * preview line. The colours array is the source of truth. applyColors rebuilds the list entries
 * from it and repaints the preview, so any change to colours has to end with that call, as
 * setColors does. Inherited fields carry the rest of the state: value holds the width and
 * secondValue the transparency percent. selectedIndex mirrors the list's selection and is -1 when
 * nothing is chosen.
 */
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Option panel of a shape drawn in several colours: the list of its colours
 * (add, remove, edit; a double click edits the colour), its width and its
 * transparency, with a preview of the colours.
 */
public class ColorEditorPanel extends BasePanel {
	private static final long serialVersionUID = 3104522186915374608L;

	private static final String componentName = "";
	private static final String[] lookupKeys = { "", "", "", "", "", "", "" };

	private Properties properties;
	/** Colours of the shape, two to six. */
	private Color[] colors;
	/** List entries showing the colours. */
	private ColorItem[] items;
	/**
	 * -1 means no colour is chosen. hasSelection checks this index against the current length of
	 * colors.
	 */
	private int selectedIndex = -1;
	private JList colorList;
	/** Preview of the colours. */
	JPanel previewPanel;

	/**
	 * @param withPreview true to show the preview of the colours too
	 */
	public ColorEditorPanel(boolean withPreview) {
		// selected keeps whether the preview is shown, and the same flag decides below whether the
		// preview panel is added to the group.
		this.selected = withPreview;
		setName(componentName);
		this.properties = PropertyLoader.getInstance().getProperties();
		this.accentColor = Color.black;
		this.value = 2;
		this.secondValue = 0;
		this.colors = new Color[] { Color.red, Color.yellow, Color.green, Color.blue };
		setLayout(null);

		JPanel group = new JPanel(null);
		group.setBorder(BorderFactory.createTitledBorder(properties.getProperty(lookupKeys[0])));
		group.setBounds(15, 15, 440, 210);

		this.colorList = new JList();
		this.colorList.setCellRenderer(new IconListCellRenderer(this));
		this.colorList.addListSelectionListener(new ListSelectionHandler(this));
		this.colorList.addMouseListener(new ColorPickMouseListener2(this));
		this.colorList.setCursor(new Cursor(Cursor.HAND_CURSOR));
		JScrollPane scroll = new JScrollPane(this.colorList);
		scroll.setBounds(10, 25, 100, 100);

		CustomColorButtonListener buttonHandler = new CustomColorButtonListener(this, this);
		JButton editButton = new JButton(properties.getProperty(lookupKeys[1]));
		editButton.setName(lookupKeys[4]);
		JButton removeButton = new JButton(properties.getProperty(lookupKeys[2]));
		removeButton.setName(lookupKeys[5]);
		JButton addButton = new JButton(properties.getProperty(lookupKeys[3]));
		addButton.setName(lookupKeys[6]);
		// Order matters: the i-th button gets the i-th job and the i-th row, so add sits at y 25,
		// remove at 60 and edit at 95.
		JButton[] buttons = { addButton, removeButton, editButton };
		// their names are blank: each button runs its own job of the handler
		Runnable[] jobs = { buttonHandler::addColor, buttonHandler::removeColor, buttonHandler::editColor };
		for (int i = 0; i < buttons.length; i++) {
			Runnable job = jobs[i];
			// Each lambda needs its own effectively final copy of the job, because the loop index
			// itself could not be captured.
			buttons[i].addActionListener(e -> job.run());
			buttons[i].setBounds(120, 25 + i * 35, 90, 25);
			group.add(buttons[i]);
		}

		this.label = new JLabel();
		// The width spinner runs from 1 to 10 in steps of 1. The transparency spinner below runs
		// from 0 to 99 percent.
		this.slider = new NumberSpinner(this.value, 1, 10, 1);
		this.slider.addChangeListener(new ZoomSliderListener(this));
		this.slider.setBounds(120, 140, 50, 25);
		this.secondSlider = new NumberSpinner(this.secondValue, 0, 99, 1);
		this.secondSlider.addChangeListener(new SliderChangeListener6(this));
		this.secondSlider.setBounds(120, 175, 50, 25);
		JLabel widthLabel = new JLabel(properties.getProperty(lookupKeys[0]), 4);
		widthLabel.setBounds(0, 140, 110, 25);
		JLabel transparencyLabel = new JLabel(properties.getProperty(lookupKeys[0]), 4);
		transparencyLabel.setBounds(0, 175, 110, 25);

		this.previewPanel = new JPanel() {
			private static final long serialVersionUID = 1L;

			@Override
			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				Graphics2D g2 = (Graphics2D) g;
				g2.setStroke(new BasicStroke(ColorEditorPanel.this.value));
				// Opacity is 1 minus the percent over 100: a transparency of 25 draws at alpha
				// 0.75, and the spinner's top value of 99 still leaves a faint 0.01.
				g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
						1 - ColorEditorPanel.this.secondValue / 100.0f));
				Color[] shown = ColorEditorPanel.this.colors;
				// The width minus a 20-pixel margin on each side is split into one equal segment
				// per colour. At 200 pixels and four colours each segment is 40 long: 20-60,
				// 60-100, 100-140 and 140-180. Integer division drops any remainder at the right
				// end.
				int step = (getWidth() - 40) / shown.length;
				for (int i = 0; i < shown.length; i++) {
					g2.setColor(shown[i]);
					g2.drawLine(20 + i * step, getHeight() / 2, 20 + (i + 1) * step, getHeight() / 2);
				}
			}
		};
		this.panel = this.previewPanel;
		this.previewPanel.setBounds(230, 25, 200, 100);

		group.add(scroll);
		group.add(widthLabel);
		group.add(this.slider);
		group.add(transparencyLabel);
		group.add(this.secondSlider);
		if (withPreview)
			group.add(this.previewPanel);
		add(group);
		applyColors(this);
	}

	static Properties getProperties(ColorEditorPanel panel) {
		return panel.properties;
	}

	static int getSelectedIndex(ColorEditorPanel panel) {
		return panel.selectedIndex;
	}

	/**
	 * This sets both the field and the list's selection. selectIndex below sets only the field and
	 * is called from the list's own selection listener, where the list already holds that
	 * selection.
	 */
	static void setSelectedIndex(ColorEditorPanel panel, int index) {
		panel.selectedIndex = index;
		panel.colorList.setSelectedIndex(index);
	}

	/** Selection of a list entry (ListSelectionHandler). */
	static void selectIndex(ColorEditorPanel panel, int index) {
		panel.selectedIndex = index;
	}

	static ColorItem[] getItems(ColorEditorPanel panel) {
		return panel.items;
	}

	/** Shows the colours again in the list and in the preview. */
	static void applyColors(ColorEditorPanel panel) {
		ColorItem[] items = new ColorItem[panel.colors.length];
		for (int i = 0; i < items.length; i++)
			items[i] = new ColorItem(panel, panel.colors[i]);
		panel.items = items;
		panel.colorList.setListData(items);
		// setListData clears the list's selection, so the old index is put back when it still fits
		// the new array. When it does not, as after removing the last entry, the list stays
		// unselected and hasSelection reports false.
		if (panel.selectedIndex >= 0 && panel.selectedIndex < items.length)
			panel.colorList.setSelectedIndex(panel.selectedIndex);
		panel.previewPanel.repaint();
	}

	public Color[] getColors() {
		return colors;
	}

	/** Takes the colours and shows them. */
	public void setColors(Color[] colors) {
		this.colors = colors;
		applyColors(this);
	}

	public void setItems(ColorItem[] items) {
		this.items = items;
	}

	public JList getColorList() {
		return colorList;
	}

	public boolean hasSelection() {
		return selectedIndex >= 0 && selectedIndex < colors.length;
	}

	/** Transparency in percent from its spinner. */
	public void applyValue(int value) {
		this.secondValue = value;
	}
}
