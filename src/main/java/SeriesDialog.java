/*
 * A modal Swing dialog that edits up to 13 data series (name, value, transparency, color) and a
 * shape's label text, fill color, show flag and overall transparency. One constructor starts with
 * no series and the other copies them from a RotatableShape. Add and Edit open a modal
 * ShapeSettingsDialog, which hands its result back through the static package accessors
 * (setSeriesName, setSeriesValue, setSeriesAlpha, setSeriesColor, setAction). After the child
 * closes, this dialog applies the result only if action still holds the code it set beforehand. OK
 * copies the table and style widgets into the public fields and sets confirmed, so the caller
 * reads those fields after setVisible returns.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;

public class SeriesDialog extends JDialog
implements ActionListener, ToolMouseListener {

	private static final long serialVersionUID = 8231542571649871968L;
	/**
	 * Shared property set from the PropertyLoader singleton; every visible string is looked up in
	 * it by a key taken from labels.
	 */
	private Properties settings = PropertyLoader.getInstance().getProperties();
	/**
	 * Caps the per-series arrays and the table row count; the table always has this many rows, of
	 * which only rows 0 to count-1 hold series.
	 */
	private final int		maxSeries	= 13;
	/**
	 * Selects a branch in buildStylePanel; both branches add the same widgets.
	 */
	private byte			mode		= 0;
	/**
	 * Number of filled series; add raises it by one and remove lowers it by one, and it never
	 * exceeds maxSeries.
	 */
	public	int				count;
	/**
	 * Default colors for new series; add uses palette.get(count), and count is below 13 on that
	 * path, so only indices 0 to 12 are read.
	 */
	private ArrayList<Color>	palette;

	/**
	 * Scratch values for one series, written by the child dialog through the static setters and
	 * read back after it closes.
	 */
	private String			seriesName;
	private int				seriesValue;
	private int				seriesAlpha;
	private Color			seriesColor;
	/**
	 * Per-series data indexed like the table rows; only entries below count are meaningful.
	 */
	public String[]			names 		= new String[maxSeries];
	public int[]			values 		= new int[maxSeries];
	/**
	 * Each color's alpha carries the series transparency: alpha = 255 - percent*255/100.
	 */
	public Color[]			colors 		= new Color[maxSeries];
	public String			labelText;
	public Color			fillColor;
	public boolean			showChecked;
	/**
	 * Percent from 0 to 100, where 0 is opaque; it seeds the spinner and is refreshed from it on
	 * OK.
	 */
	public int				transparency;
	public byte				kind;
	public String			caption;
	public String			subtitle;

	/**
	 * Set true only by OK; Cancel and closing the window leave it false.
	 */
	public boolean			confirmed 	= false;
	/**
	 * Codes set before a child dialog opens or a row is removed: 1 add, 2 remove, 3 edit.
	 */
	private byte			action;
	private int				selectedRow;

	private JPanel			seriesPanel;
	private JButton			addButton;
	private JButton			removeButton;
	private JButton			editButton;
	private JTable			seriesTable;

	private JPanel			stylePanel;
	private JLabel			nameLabel;
	private JTextField		nameField;
	private JLabel			colorLabel;
	private JLabel			colorSwatch;
	private JLabel			transparencyLabel;
	private JSpinner		transparencySpinner;
	private JCheckBox		showBox;

	private JButton			okButton;
	private JButton			cancelButton;

	private ToolPopupMenu	model;

	/**
	 * Property keys used by fixed index, e.g. 6 is the OK text, also the single option of every
	 * warning, and 7 is the warning title.
	 */
	private static final String[] labels;

	static {
		// The keys are kept scrambled and unscrambled once at class load, in order, so each index
		// keeps its meaning.
		String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "", "", "" };
		String[] decoded = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++) {
			decoded[i] = decode(encoded[i]);
		}
		labels = decoded;
	}

	/** Reverses the XOR scrambling of the stored resource keys. */
	private static String decode(String value) {
		char[] chars = value.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 86;
				break;
			case 1:
				key = 113;
				break;
			case 2:
				key = 96;
				break;
			case 3:
				key = 96;
				break;
			default:
				key = 18;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Twenty entries in two blocks of ten; the second block repeats the first except at index 10.
	 */
	private void initPalette() {
		palette = new ArrayList<Color>();
		palette.add(new Color(69, 114, 167));
		palette.add(new Color(170, 70, 67));
		palette.add(new Color(137, 165, 78));
		palette.add(new Color(113, 88, 143));
		palette.add(new Color(65, 152, 175));
		palette.add(new Color(219, 132, 61));
		palette.add(new Color(147, 169, 207));
		palette.add(new Color(209, 147, 146));
		palette.add(new Color(185, 205, 150));
		palette.add(new Color(169, 155, 189));

		palette.add(new Color(38, 113, 165));
		palette.add(new Color(170, 70, 67));
		palette.add(new Color(137, 165, 78));
		palette.add(new Color(113, 88, 143));
		palette.add(new Color(65, 152, 175));
		palette.add(new Color(219, 132, 61));
		palette.add(new Color(147, 169, 207));
		palette.add(new Color(209, 147, 146));
		palette.add(new Color(185, 205, 150));
		palette.add(new Color(169, 155, 189));
	}

	/**
	 * Builds an empty dialog with default style values; the given mode only affects style panel
	 * placement.
	 */
	public SeriesDialog(byte mode) {
		super();
		this.mode = mode;
		labelText = "";
		fillColor = Color.white;
		transparency = 99;
		showChecked = false;
		caption = "";
		subtitle = "";
		// The window icon is loaded as a class resource named by labels[23].
		URL url = getClass().getResource(labels[23]);
		setIconImage(Toolkit.getDefaultToolkit().createImage(url));
		setTitle(settings.getProperty(labels[15]));
		setModal(true);
		initPalette();
		// count must be set before buildSeriesPanel, which fills the table rows from it.
		count = 0;
		buildSeriesPanel();
		buildStylePanel();

		okButton = new JButton(settings.getProperty(labels[6]));
		okButton.setActionCommand(labels[5]);
		okButton.addActionListener(this);
		cancelButton = new JButton(settings.getProperty(labels[14]));
		cancelButton.setActionCommand(labels[11]);
		cancelButton.addActionListener(this);
		// With ColorPickerDialog.mode 0 and SINGLE color mode, OK sits left at x 80 and Cancel
		// right at x 240; other color modes swap the two.
		if (ColorPickerDialog.mode == 0) {
			if (Settings.colorMode == ColorMode.SINGLE) {
				okButton.setBounds(80, 300, 85, 25);
				cancelButton.setBounds(240, 300, 85, 25);
				if (ColorPickerDialog.mode != 0) {
					okButton.setBounds(240, 300, 85, 25);
					cancelButton.setBounds(80, 300, 85, 25);
				}
			} else {
				okButton.setBounds(240, 300, 85, 25);
				cancelButton.setBounds(80, 300, 85, 25);
			}
		} else {
			cancelButton.setBounds(80, 300, 85, 25);
		}

		setLayout(null);
		add(seriesPanel);
		add(stylePanel);
		add(okButton);
		add(cancelButton);


		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension screenSize = toolkit.getScreenSize();
		// Centers a fixed 400 by 370 window on the screen.
		setBounds((screenSize.width - 400) / 2,
				(screenSize.height - 370) / 2, 400, 370);
		setResizable(false);
		// Only this constructor adds HidePopupListener2.
		addComponentListener(new HidePopupListener2(this));
	}

	/**
	 * Seeds every public field from the shape so OK or Cancel leaves a complete set of values to
	 * read back.
	 */
	public SeriesDialog(RotatableShape shape) {
		super();
		mode = shape.getMode();
		labelText = shape.getLabelText();
		fillColor = shape.getFillColor();
		// The fill is kept opaque here; its opacity is carried separately as the transparency
		// percent.
		fillColor = new Color(fillColor.getRed(), fillColor.getGreen(), 
				fillColor.getBlue(), 255);
		// Maps alpha 0..255 onto a 0..100 transparency percent, e.g. alpha 255 gives 0 and alpha 0
		// gives 100, which keeps the spinner's range valid.
		transparency = 100 - Math.round((100 * shape.getAlpha() / 255));
		showChecked = shape.isShowChecked();
		kind = shape.getKind();
		caption = shape.getCaption();
		subtitle = shape.getSubtitle();
		// Copies the shape's series while ColorPickerDialog.mode is 0; the shape must report at
		// most maxSeries series or the array writes fail. Values are rounded to whole numbers.
		for (int i = 0; ColorPickerDialog.mode == 0; ++i) {
			if (i >= shape.getCount()) {
				break;
			}
			names[i] = shape.getName(i);
			values[i] = Math.round(shape.getValue(i));
			colors[i] = shape.getColor(i);
		}
		// Set before the panels are built so the table shows the copied series.
		count = shape.getCount();
		setTitle(settings.getProperty(labels[15]));
		setModal(true);
		initPalette();
		buildSeriesPanel();
		buildStylePanel();

		cancelButton = new JButton(settings.getProperty(labels[14]));
		cancelButton.setActionCommand(labels[11]);
		cancelButton.addActionListener(this);
		okButton = new JButton(settings.getProperty(labels[6]));
		okButton.setActionCommand(labels[5]);
		okButton.addActionListener(this);
		if (ColorPickerDialog.mode == 0) {
			if (ColorPickerDialog.mode == 0) {
				if (Settings.colorMode == ColorMode.SINGLE) {
					okButton.setBounds(80, 300, 85, 25);
					cancelButton.setBounds(240, 300, 85, 25);
					if (ColorPickerDialog.mode != 0) {
						okButton.setBounds(240, 300, 85, 25);
						cancelButton.setBounds(80, 300, 85, 25);
					}
				} else {
					okButton.setBounds(240, 300, 85, 25);
					cancelButton.setBounds(80, 300, 85, 25);
				}
			} else {
				cancelButton.setBounds(80, 300, 85, 25);
			}
		}

		setLayout(null);
		add(seriesPanel);
		add(stylePanel);
		add(okButton);
		add(cancelButton);


		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension screenSize = toolkit.getScreenSize();
		setBounds((screenSize.width - 400) / 2,
				(screenSize.height - 370) / 2, 400, 370);
		setResizable(false);
	}

	/**
	 * Builds the Add, Remove and Edit buttons and the series table from names, values, colors and
	 * count.
	 */
	private void buildSeriesPanel() {
		seriesPanel = new JPanel();
		seriesPanel.setLayout(new GridBagLayout());
		seriesPanel.setBorder(BorderFactory.createTitledBorder(settings
				.getProperty(labels[19])));
		seriesPanel.setBounds(5, 5, 380, 125);
		// This null layout replaces the grid bag set above, so every child is placed with
		// setBounds.
		seriesPanel.setLayout(null);

		if (ColorPickerDialog.mode == 0) {
			addButton = new JButton(settings.getProperty(labels[16]));
			if (Settings.colorMode == ColorMode.SINGLE) {
				addButton.setBounds(10, 20, 80, 25);
				if (ColorPickerDialog.mode != 0) {
					addButton.setBounds(10, 20, 90, 25);
				}
			} else {
				addButton.setBounds(10, 20, 90, 25);
			}
		} else {
			addButton.setBounds(10, 20, 90, 25);
		}
		addButton.addActionListener(this);
		seriesPanel.add(addButton);
		if (ColorPickerDialog.mode == 0) {
			removeButton = new JButton(settings.getProperty(labels[22]));
			if (Settings.colorMode == ColorMode.SINGLE) {
				removeButton.setBounds(10, 55, 80, 25);
				if (ColorPickerDialog.mode != 0) {
					removeButton.setBounds(10, 55, 90, 25);
				}
			} else {
				removeButton.setBounds(10, 55, 90, 25);
			}
		} else {
			removeButton.setBounds(10, 55, 90, 25);
		}
		removeButton.addActionListener(this);
		seriesPanel.add(removeButton);
		if (ColorPickerDialog.mode == 0) {
			editButton = new JButton(settings.getProperty(labels[21]));
			if (Settings.colorMode == ColorMode.SINGLE) {
				editButton.setBounds(10, 90, 80, 25);
				if (ColorPickerDialog.mode != 0) {
					editButton.setBounds(10, 90, 90, 25);
				}
			} else {
				editButton.setBounds(10, 90, 90, 25);
			}
		} else {
			editButton.setBounds(10, 90, 90, 25);
		}
		editButton.addActionListener(this);
		seriesPanel.add(editButton);

		// All 13 rows start as blank strings so empty rows show nothing.
		String data[][] = new String[maxSeries][3];
		String column[] = new String[3];
		for (int row = 0; row < maxSeries; ++row) {
			for (int col = 0; ColorPickerDialog.mode == 0; ++col) {
				if (col >= 3) {
					break;
				}
				data[row][col] = "";
			}
		}
		if (ColorPickerDialog.mode == 0) {
			for (int row = 0; row < count; ++row) {
				data[row][0] = names[row];
				data[row][1] = String.valueOf(values[row]);
				Color color = colors[row];
				// The third column shows transparency as 100 - 100*alpha/255 in integer math, e.g.
				// alpha 128 gives 12800/255 = 50, so 50.
				data[row][2] = (Integer.valueOf(100 - 100 * color.getAlpha() / 255).toString());
			}
		}
		column[0] = settings.getProperty(labels[20]);
		column[1] = settings.getProperty(labels[18]);
		column[2] = settings.getProperty(labels[17]);

		if (ColorPickerDialog.mode == 0) {
			// The model receives this dialog, which it can reach through the static accessors
			// below.
			NonEditableTableModel2 model = new NonEditableTableModel2(this, data, column);
			seriesTable = new JTable(model);
			seriesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			seriesTable.setDragEnabled(false);
			seriesTable.setBorder(BorderFactory.createEtchedBorder());
			seriesTable.getTableHeader().setReorderingAllowed(false);
			seriesTable.setColumnSelectionAllowed(false);
			JScrollPane scrollpane = new JScrollPane(seriesTable);
			// Row clicks go to TableRowMouseListener, which can read and set selectedRow through
			// getRowIndex and setRowIndex.
			seriesTable.addMouseListener(new TableRowMouseListener(this));

			if (ColorPickerDialog.mode == 0) {
				if (Settings.colorMode == ColorMode.SINGLE) {
					// SINGLE color mode uses 80-pixel buttons, so the table starts at x 95 and is
					// 10 pixels wider than in other modes.
					scrollpane.setBounds(95, 15, 275, 100);
				} else {
					scrollpane.setBounds(105, 15, 265, 100);
				}
			}

			if (ColorPickerDialog.mode != 0) {
				scrollpane.setBounds(105, 15, 265, 100);
			}

			seriesPanel.add(scrollpane);
		}
	}

	/**
	 * Builds the label text field, fill color swatch, show checkbox and transparency spinner from
	 * the current public fields.
	 */
	private void buildStylePanel() {
		stylePanel = new JPanel();
		stylePanel.setLayout(null);
		stylePanel.setBorder(BorderFactory.createTitledBorder(settings
				.getProperty(labels[0])));
		stylePanel.setBounds(5, 130, 380, 165);

		nameLabel = new JLabel(new StringBuilder(String.valueOf(settings.getProperty(labels[2]))).append("").toString(),
				JLabel.RIGHT);
		nameField = new JTextField(labelText);
		// TextLengthLimiter receives the dialog and can reach the field through getNameField.
		nameField.addKeyListener(new TextLengthLimiter(this));
		colorLabel = new JLabel(settings.getProperty(labels[4]),
				JLabel.RIGHT);
		colorSwatch = new JLabel();
		colorSwatch.setBackground(fillColor);
		colorSwatch.setOpaque(true);
		colorSwatch.setBorder(BorderFactory.createEtchedBorder());
		// Clicking the swatch is handled in mousePressed, which opens a color chooser.
		colorSwatch.addMouseListener(this);
		colorSwatch.setCursor(new Cursor(Cursor.HAND_CURSOR));
		showBox = new JCheckBox(settings.getProperty(labels[1]));
		showBox.setSelected(showChecked);
		transparencyLabel = new JLabel(settings.getProperty(labels[3]), JLabel.RIGHT);
		// SpinnerNumberModel rejects an initial value outside 0..100, so transparency must stay in
		// that range before this runs.
		transparencySpinner = new JSpinner(new SpinnerNumberModel(transparency, 0, 100, 1));

		// Both branches place the same widgets; with ColorPickerDialog.mode 0 and TRIPLE color
		// mode the name field, swatch and spinner sit 2 to 5 pixels further right.
		if (mode == 0) {
			nameLabel.setBounds(10, 30, 145, 25);
			if (ColorPickerDialog.mode == 0) {
				stylePanel.add(nameLabel);
				if (Settings.colorMode == ColorMode.TRIPLE) {
					nameField.setBounds(162, 32, 180, 20);
					if (ColorPickerDialog.mode != 0) {
						nameField.setBounds(160, 32, 180, 20);
					}
				} else {
					nameField.setBounds(160, 32, 180, 20);
				}
			} else {
				nameField.setBounds(160, 32, 180, 20);
			}
			stylePanel.add(nameField);
			colorLabel.setBounds(10, 65, 145, 25);
			if (ColorPickerDialog.mode == 0) {
				stylePanel.add(colorLabel);
				if (Settings.colorMode == ColorMode.TRIPLE) {
					colorSwatch.setBounds(165, 67, 50, 20);
					if (ColorPickerDialog.mode != 0) {
						colorSwatch.setBounds(160, 67, 50, 20);
					}
				} else {
					colorSwatch.setBounds(160, 67, 50, 20);
				}
			} else {
				colorSwatch.setBounds(160, 67, 50, 20);
			}
			stylePanel.add(colorSwatch);
			showBox.setBounds(242, 65, 120, 25);
			stylePanel.add(showBox);
			transparencyLabel.setBounds(10, 98, 145, 25);
			if (ColorPickerDialog.mode == 0) {
				stylePanel.add(transparencyLabel);
				if (Settings.colorMode == ColorMode.TRIPLE) {
					transparencySpinner.setBounds(162, 99, 55, 25);
					if (ColorPickerDialog.mode != 0) {
						transparencySpinner.setBounds(160, 99, 55, 25);
					}
				} else {
					transparencySpinner.setBounds(160, 99, 55, 25);
				}
			} else {
				transparencySpinner.setBounds(160, 99, 55, 25);
			}
			stylePanel.add(transparencySpinner);
		} else {
			if (ColorPickerDialog.mode == 0) {
				nameLabel.setBounds(10, 30, 145, 25);
				if (ColorPickerDialog.mode != 0) {
					nameField.setBounds(160, 32, 180, 20);
				}
				stylePanel.add(nameLabel);
				if (Settings.colorMode == ColorMode.TRIPLE) {
					nameField.setBounds(162, 32, 180, 20);
					if (ColorPickerDialog.mode != 0) {
						nameField.setBounds(160, 32, 180, 20);
					}
				} else {
					nameField.setBounds(160, 32, 180, 20);
				}
			} else {
				nameField.setBounds(160, 32, 180, 20);
			}
			stylePanel.add(nameField);
			colorLabel.setBounds(10, 65, 145, 25);
			if (ColorPickerDialog.mode == 0) {
				stylePanel.add(colorLabel);
				if (Settings.colorMode == ColorMode.TRIPLE) {
					colorSwatch.setBounds(165, 67, 50, 20);
					if (ColorPickerDialog.mode != 0) {
						colorSwatch.setBounds(160, 67, 50, 20);
					}
				} else {
					colorSwatch.setBounds(160, 67, 50, 20);
				}
			} else {
				colorSwatch.setBounds(160, 67, 50, 20);
			}
			stylePanel.add(colorSwatch);
			showBox.setBounds(242, 65, 120, 25);
			stylePanel.add(showBox);
			transparencyLabel.setBounds(10, 98, 145, 25);
			if (ColorPickerDialog.mode == 0) {
				stylePanel.add(transparencyLabel);
				if (Settings.colorMode == ColorMode.TRIPLE) {
					transparencySpinner.setBounds(162, 99, 55, 25);
					if (ColorPickerDialog.mode != 0) {
						transparencySpinner.setBounds(160, 99, 55, 25);
					}
				} else {
					transparencySpinner.setBounds(160, 99, 55, 25);
				}
			} else {
				transparencySpinner.setBounds(160, 99, 55, 25);
			}
			stylePanel.add(transparencySpinner);
		}
	}

	/**
	 * Handles every button by comparing the event source: OK, Cancel, Add, Remove, then Edit; each
	 * path returns once handled.
	 */
	@Override
	public void actionPerformed(ActionEvent evt) {
		boolean isOK = evt.getSource() == okButton;
		if (ColorPickerDialog.mode == 0) {
			if (isOK) {
				confirmed = true;
				// Table cells may hold Strings or boxed numbers written by setValueAt, so each is
				// read through toString before parsing.
				for (int idx = 0; idx < count; idx++) {
					names[idx] = seriesTable.getValueAt(idx, 0).toString();
					values[idx] = Integer.valueOf(seriesTable.getValueAt(idx, 1).toString());
					// Turns the transparency percent back into alpha, e.g. 50 gives 255 -
					// 12750/100 = 255 - 127 = 128.
					int a = Math.round(255
							- Integer.valueOf(seriesTable.getValueAt(idx, 2).toString())
							* 255 / 100);
					Color c = colors[idx];
					colors[idx] = new Color(c.getRed(), c.getGreen(), c.getBlue(), a);
				}
				labelText = nameField.getText();
				Color color = colorSwatch.getBackground();
				transparency = (Integer) (transparencySpinner.getValue());

				// The fill keeps the swatch RGB and takes its alpha from the spinner with the same
				// percent-to-alpha formula as the series.
				int alpha = 255 - Math.round(((Integer) (transparencySpinner.getValue())).intValue() * 255 / 100);
				color = new Color(color.getRed(), color.getGreen(), color
						.getBlue(), alpha);
				fillColor = color;
				showChecked = showBox.isSelected();
				setVisible(false);
				return;
			}
			// isOK is reused here to mean the Cancel button was pressed.
			isOK = evt.getSource() == cancelButton;
		}
		if (ColorPickerDialog.mode == 0) {
			if (isOK) {
				setVisible(false);
				return;
			}

			// Adding at the 13-series limit shows the labels[10] warning and changes nothing.
			if (evt.getSource() == addButton) {
				action = 1;
				if (ColorPickerDialog.mode == 0) {
					if (count >= maxSeries) {
						Object options[] = { settings
								.getProperty(labels[6]) };
						JOptionPane.showOptionDialog(null,
													 settings.getProperty(labels[10]),
													 settings.getProperty(labels[7]),
													 JOptionPane.DEFAULT_OPTION,
													 JOptionPane.WARNING_MESSAGE,
													 null, options, options[0]);
						return;
					}
					seriesName = "";
					seriesValue = 0;
				}
				// The child dialog is seeded with a blank name, value 0, transparency 0 and the
				// palette color for the next index.
				seriesAlpha = 0;
				ShapeSettingsDialog dialog
				= new ShapeSettingsDialog(this, "", 0.0F, 0,
						palette.get(count), getBounds());
				dialog.setVisible(true);

				if (ColorPickerDialog.mode == 0) {
					// If the child changed action from 1, the add was abandoned and count stays
					// the same.
					if (action != 1) {
						return;
					}
					// count is raised first, so the new series is written at row count-1.
					count++;
					seriesTable.setValueAt(seriesName, count - 1, 0);
					seriesTable.setValueAt(seriesValue, count - 1, 1);
					seriesTable.setValueAt(seriesAlpha, count - 1, 2);
				}
				if (ColorPickerDialog.mode == 0) {
					// Falls back to the first palette color when no color has been reported yet.
					if (seriesColor == null) {
						seriesColor = new Color(69, 114, 167, 255);
					}
				}
				// The new series' alpha comes from the reported percent, e.g. 40 gives 255 -
				// 10200/100 = 255 - 102 = 153.
				colors[count - 1] = new Color(seriesColor.getRed(),
						seriesColor.getGreen(), seriesColor.getBlue(),
						255 - Math.round(255 * seriesAlpha / 100));
				return;
			}
		}

		// Removing needs at least one series (else the labels[12] warning) and a selected filled
		// row (else the labels[8] warning).
		if (evt.getSource() == removeButton
				&& ColorPickerDialog.mode == 0) {
			int c = count;
			if (ColorPickerDialog.mode == 0) {
				if (c == 0) {
					Object options[] = { settings.getProperty(labels[6]) };
					JOptionPane.showOptionDialog(null,
							settings.getProperty(labels[12]),
							settings.getProperty(labels[7]),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null,
							options, options[0]);
					return;
				}
				selectedRow = seriesTable.getSelectedRow();
				c = selectedRow;
			}
			if (ColorPickerDialog.mode == 0) {
				// getSelectedRow returns -1 when nothing is selected; the second test rejects the
				// blank rows below count, which can also be selected.
				if (c != -1 && selectedRow < count) {
					action = 2;
					seriesTable.setValueAt("", selectedRow, 0);
					seriesTable.setValueAt("", selectedRow, 1);
					seriesTable.setValueAt("", selectedRow, 2);

					// shift the following rows up by one
					for (int row = selectedRow; row < count - 1; ++row) {
						seriesTable.setValueAt(seriesTable
								.getValueAt(row + 1, 0), row, 0);
						seriesTable.setValueAt(seriesTable
								.getValueAt(row + 1, 1), row, 1);
						seriesTable.setValueAt(seriesTable.getValueAt(row + 1,
								2), row, 2);
						// Colors shift with the cells, e.g. with count 4 and row 1 removed, rows 2
						// and 3 move to 1 and 2 and row 3 is then blanked.
						colors[row] = colors[row + 1];
					}

					// When the last filled row is removed it was already blanked above, so only
					// earlier removals need the old last row cleared.
					if (selectedRow < count - 1) {
						seriesTable.setValueAt("", count - 1, 0);
						seriesTable.setValueAt("", count - 1, 1);
						seriesTable.setValueAt("", count - 1, 2);
					}
					count--;
					return;
				}
				// Makes the warning below build a one-entry options array.
				c = 1;
			}
			Object options[] = new Object[ c ];
			options[0] = settings.getProperty(labels[6]);

			JOptionPane.showOptionDialog(null,
					settings.getProperty(labels[8]),
					settings.getProperty(labels[7]),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null,
					options, options[0]);
			return;
		}

		// Only the Edit button continues past this point while ColorPickerDialog.mode is 0.
		if (evt.getSource() != editButton || ColorPickerDialog.mode != 0) {
			if (ColorPickerDialog.mode != 0) {
				return;
			}
			if (evt.getSource() != editButton) {
				return;
			}
		}

		{
			// Editing follows the same empty-list and selection rules as removing; a missing
			// selection shows the labels[9] warning.
			int c = count;
			if (ColorPickerDialog.mode == 0) {
				if (c == 0) {
					Object options[] = { settings.getProperty(labels[6]) };
					JOptionPane.showOptionDialog(null,
							settings.getProperty(labels[12]),
							settings.getProperty(labels[7]),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null,
							options, options[0]);
					return;
				}
				selectedRow = seriesTable.getSelectedRow();
				c = selectedRow;
			}
			if (ColorPickerDialog.mode == 0) {
				if (c != -1 && selectedRow < count) {
					action = 3;
					// The child is seeded from the selected row, parsing the value as a float and
					// the transparency as an integer from the cell text.
					ShapeSettingsDialog dialog = new ShapeSettingsDialog(this,
							(String) seriesTable.getValueAt(selectedRow, 0),
							Float.valueOf(seriesTable.getValueAt(selectedRow, 1).toString()),
							Integer.valueOf(seriesTable.getValueAt(selectedRow, 2).toString()), colors[selectedRow],
							getBounds());
					dialog.setVisible(true);
					if (ColorPickerDialog.mode == 0) {
						if (action != 3) {
							return;
						}
						// Unlike add, edit takes the reported color with its own alpha rather than
						// deriving the alpha from seriesAlpha.
						colors[selectedRow] = new Color(seriesColor.getRed(),
								seriesColor.getGreen(),
								seriesColor.getBlue(),
								seriesColor.getAlpha());
						seriesTable.setValueAt(seriesName, selectedRow, 0);
						seriesTable.setValueAt(seriesValue, selectedRow, 1);
					}
					seriesTable.setValueAt(seriesAlpha, selectedRow, 2);
					return;
				}
				c = 1;
			}
			Object options[] = new Object[ c ];
			options[0] = settings.getProperty(labels[6]);

			JOptionPane.showOptionDialog(null,
					settings.getProperty(labels[9]),
					settings.getProperty(labels[7]),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null,
					options, options[0]);
		}
	}

	@Override
	public void mouseClicked(MouseEvent event) {
	}

	@Override
	public void mouseEntered(MouseEvent event) {
	}

	@Override
	public void mouseExited(MouseEvent event) {
	}

	/**
	 * Only the swatch is handled; cancelling the chooser returns null, which keeps the previous
	 * fill color.
	 */
	@Override
	public void mousePressed(MouseEvent event) {
		if (event.getSource() == colorSwatch) {
			Color c = JColorChooser.showDialog(colorSwatch,
					settings.getProperty(labels[13]), fillColor);
			if (ColorPickerDialog.mode == 0) {
				if (c == null) {
					return;
				}
				fillColor = c;
			}
			colorSwatch.setBackground(fillColor);
		}
	}

	@Override
	public void mouseReleased(MouseEvent event) {
	}


	/**
	 * Static accessors let the table model, listeners and child dialog read and write this
	 * dialog's private state, including the add and edit result fields and the action code.
	 */
	static Properties getSettings(SeriesDialog dialog) {
		return dialog.settings;
	}

	static JTable getTable(SeriesDialog dialog) {
		return dialog.seriesTable;
	}

	static int getRowIndex(SeriesDialog dialog) {
		return dialog.selectedRow;
	}

	static void setRowIndex(SeriesDialog dialog, int row) {
		dialog.selectedRow = row;
	}

	static byte getAction(SeriesDialog dialog) {
		return dialog.action;
	}

	static void setAction(SeriesDialog dialog, byte action) {
		dialog.action = action;
	}

	static String getEditedText(SeriesDialog dialog) {
		return dialog.seriesName;
	}

	/**
	 * Despite the name, returns the int series value.
	 */
	static int getEditedFloat(SeriesDialog dialog) {
		return dialog.seriesValue;
	}

	static int getEditedInteger(SeriesDialog dialog) {
		return dialog.seriesAlpha;
	}

	static Color getColor(SeriesDialog dialog) {
		return dialog.seriesColor;
	}

	static void setSeriesName(SeriesDialog dialog, String name) {
		dialog.seriesName = name;
	}

	static void setSeriesValue(SeriesDialog dialog, int value) {
		dialog.seriesValue = value;
	}

	static void setSeriesAlpha(SeriesDialog dialog, int alpha) {
		dialog.seriesAlpha = alpha;
	}

	static void setSeriesColor(SeriesDialog dialog, Color color) {
		dialog.seriesColor = color;
	}

	static JTextField getNameField(SeriesDialog dialog) {
		return dialog.nameField;
	}

	public ToolPopupMenu getModel() {
		return model;
	}
}
