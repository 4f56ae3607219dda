/*
 * A Swing panel of six color toggle buttons in one ButtonGroup plus an arrow button, placed in a
 * GridBagLayout as a row-first or column-first grid chosen by the settings object's orientation. A
 * plain click on a color button records that color in Preferences, then copies all six button
 * colors and the selected slot index into static fields of whichever settings class owns the panel
 * (saveColors); restoreColors copies them back. Arrow clicks, and quick repeat clicks on the same
 * button, toggle a PopupWindow2 placed beside the arrow; a color picked there arrives through
 * applyColorChoice, which recolors the selected button. For settings kind 5 the buttons act as a
 * palette kept in Preferences.colors, loaded at construction and rewritten after every change.
 * Most branches are gated on the shared BaseComponent.flowFlag read at the start of each method;
 * the comments follow the path taken when it is false.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.GregorianCalendar;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToggleButton;

/**
 * Acts as its own ActionListener for all seven buttons, so actionPerformed tells the arrow apart
 * from the color buttons by comparing the event source with arrowButton.
 */
public class ColorPickerPanel extends BaseComponent implements ActionListener {
	private static final long serialVersionUID = -431738814463029242L;
	/**
	 * Time of the previous click in milliseconds since the start of the current 12-hour half-day,
	 * built from Calendar HOUR, MINUTE, SECOND and MILLISECOND (fields 10, 12, 13 and 14).
	 */
	protected float lastClickTime;
	/**
	 * Source of the previous click; actionPerformed compares it with the new source to detect a
	 * quick repeat on the same button. It starts null, so the first click is never a repeat.
	 */
	protected Object lastSource = null;
	/**
	 * The six color slots, numbered 1 to 6 in the order black, red, blue, green, yellow, white by
	 * getSelectedIndex and setSelectedIndex. Their backgrounds can hold any color after a palette
	 * load or a restore, so the names only identify the slots.
	 */
	protected ToolbarToggleButton blackButton;
	protected ToolbarToggleButton redButton;
	protected ToolbarToggleButton blueButton;
	protected ToolbarToggleButton greenButton;
	protected ToolbarToggleButton yellowButton;
	/**
	 * Declared as AbstractButton but constructed as a ToolbarToggleButton, so getSelectedButton's
	 * cast still holds for it.
	 */
	protected AbstractButton whiteButton;
	/**
	 * Keeps at most one of the six color slots selected. getSelectedButton walks this group to
	 * find the slot that applyColorChoice recolors.
	 */
	protected ButtonGroup group;
	protected JButton arrowButton;
	/**
	 * Popup that offers further colors; it is created at the end of initButtons and shown or
	 * hidden by showPopup, actionPerformed and update.
	 */
	protected PopupWindow2 popup;
	/**
	 * Owning settings component. It supplies the orientation, the kind, the separator position and
	 * closeItems, and its runtime class decides which static fields saveColors and restoreColors
	 * use.
	 */
	protected PopupMenuBase settings;
	/**
	 * Set by showPopup and setOpen. applyColorChoice forwards a chosen color to CommandThread only
	 * while this is true, then clears it.
	 */
	private boolean open;
	/**
	 * Nine interned strings built by the static block. Indexes 0 and 6 are icon resource paths for
	 * the arrow, 7 is the arrow's action command, and the rest are the color buttons' component
	 * names.
	 */
	private static final String[] strings;

	static {
		// Each pass of the decode loop turns the current string into chars, XORs every char with a
		// key picked by its position modulo 5, interns the result and stores it in table[slot].
		// The switch on current then picks the next slot. The first pass has current -1, so the
		// default case stores slot 0 and moves on to slot 1 with next 0; cases 0 through 6 store
		// slots 1 through 7, and case 7 stores slot 8 and publishes the table.
		String[] table = new String[9];
		String[] target = table;
		int slot = 0;
		String encoded = "";
		int next = -1;
		decode: while (true) {
			int current = next;
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int pos = 0;
			int end = length;
			char[] work = chars;
			int ready;
			if (length == 1) {
				ready = 0;
			} else {
				ready = 1;
			}
			// Alternates between the XOR step (ready 0) and the completion check (ready 1). A
			// one-char string starts with the XOR step, and a longer one starts with the check; in
			// both cases each char is transformed exactly once before pos reaches end.
			while (true) {
				if (ready == 0) {
					char[] buffer = work;
					int index = pos;
					while (true) {
						char ch = buffer[index];
						int key;
						// The key cycles with period 5 over the char position. Positions 0 and 4
						// of each cycle share the same key, because the default case covers
						// remainder 4.
						switch (pos % 5) {
						case 0:
							key = 106;
							break;
						case 1:
							key = 44;
							break;
						case 2:
							key = 38;
							break;
						case 3:
							key = 122;
							break;
						default:
							key = 106;
							break;
						}
						buffer[index] = (char) (ch ^ key);
						pos++;
						// This step runs only while a char remains, so end is nonzero here and the
						// inner loop exits after handling one char.
						if (end != 0) {
							break;
						}
						buffer = work;
						index = end;
					}
					ready = 1;
					continue;
				}
				if (end <= pos) {
					// Interning lets repeated names share one String instance.
					String decoded = new String(work).intern();
					switch (current) {
					case 0:
						target[slot] = decoded;
						target = table;
						slot = 2;
						encoded = "";
						next = 1;
						continue decode;
					case 1:
						target[slot] = decoded;
						target = table;
						slot = 3;
						encoded = "";
						next = 2;
						continue decode;
					case 2:
						target[slot] = decoded;
						target = table;
						slot = 4;
						encoded = "";
						next = 3;
						continue decode;
					case 3:
						target[slot] = decoded;
						target = table;
						slot = 5;
						encoded = "";
						next = 4;
						continue decode;
					case 4:
						target[slot] = decoded;
						target = table;
						slot = 6;
						encoded = "";
						next = 5;
						continue decode;
					case 5:
						target[slot] = decoded;
						target = table;
						slot = 7;
						encoded = "";
						next = 6;
						continue decode;
					case 6:
						target[slot] = decoded;
						target = table;
						slot = 8;
						encoded = "";
						next = 7;
						continue decode;
					case 7:
						target[slot] = decoded;
						// strings is assigned only after the ninth slot is filled, so the class
						// never sees a partly built table.
						strings = table;
						break decode;
					default:
						target[slot] = decoded;
						target = table;
						slot = 1;
						encoded = "";
						next = 0;
						continue decode;
					}
				}
				ready = 0;
			}
		}
	}

	/**
	 * settings must be non-null: initButtons reads its orientation and kind immediately, and the
	 * popup is built from it.
	 */
	public ColorPickerPanel(PopupMenuBase settings) {
		this.settings = settings;
		initButtons();

		// Example: at 3:25:10.250 the HOUR field is 3, giving 3*3600000 + 25*60000 + 10*1000 + 250
		// = 12310250. The value restarts at zero each noon and midnight.
		GregorianCalendar calendar = new GregorianCalendar();
		this.lastClickTime = calendar.get(10) * 3600 * 1000
				+ calendar.get(12) * 60 * 1000 + calendar.get(13) * 1000
				+ calendar.get(14);
		// The popup starts closed, so applyColorChoice does not forward colors until showPopup or
		// setOpen(true) runs.
		this.open = false;
	}

	/**
	 * Adds the six color buttons and the arrow, then builds the popup. With ORIENTATION_X the
	 * colors form three columns by two rows (black, red, blue over green, yellow, white) and the
	 * arrow sits at column 3, spanning both rows. With ORIENTATION_Y they form two columns by
	 * three rows (black, red, blue down column 0; green, yellow, white down column 1) and the
	 * arrow sits at row 3, spanning both columns.
	 */
	void initButtons() {
		boolean flag = BaseComponent.flowFlag;
		this.setLayout(new GridBagLayout());
		this.group = new ButtonGroup();

		GridBagConstraints constraints = new GridBagConstraints();
		// Anchor 21 is GridBagConstraints.LINE_START; the one-pixel insets put a small gap between
		// neighboring buttons.
		constraints.anchor = 21;
		constraints.insets = new Insets(1, 1, 1, 1);
		constraints.gridx = 0;
		constraints.gridy = 0;

		// Black is placed at (0,0) before any orientation check, so it takes the same cell in both
		// layouts.
		this.blackButton = new ToolbarToggleButton();
		this.blackButton.setBackground(Color.black);
		this.blackButton.addActionListener(this);
		this.blackButton.setName(strings[4]);
		this.group.add(this.blackButton);
		this.add(this.blackButton, constraints);

		byte orientation = this.settings.getOrientation();
		byte expected = PopupMenuBase.ORIENTATION_X;
		// Each of the following blocks rereads the orientation and moves the shared constraints to
		// the next cell before adding a button. The constraints object is reused, so every block
		// must set both gridx and gridy.
		redDone: {
			redPosition: {
				if (!flag) {
					if (orientation == expected) {
						constraints.gridx = 1;
						constraints.gridy = 0;
						if (!flag) {
							break redPosition;
						}
					}
					orientation = this.settings.getOrientation();
					expected = PopupMenuBase.ORIENTATION_Y;
				}
				if (flag) {
					break redDone;
				}
				if (orientation == expected) {
					constraints.gridx = 0;
					constraints.gridy = 1;
				}
			}
			this.redButton = new ToolbarToggleButton();
			this.redButton.setBackground(Color.RED);
			this.redButton.addActionListener(this);
			this.redButton.setName(strings[5]);
			this.group.add(this.redButton);
			this.add(this.redButton, constraints);
			orientation = this.settings.getOrientation();
			expected = PopupMenuBase.ORIENTATION_X;
		}
		blueDone: {
			bluePosition: {
				if (!flag) {
					if (orientation == expected) {
						constraints.gridx = 2;
						constraints.gridy = 0;
						if (!flag) {
							break bluePosition;
						}
					}
					orientation = this.settings.getOrientation();
					expected = PopupMenuBase.ORIENTATION_Y;
				}
				if (flag) {
					break blueDone;
				}
				if (orientation == expected) {
					constraints.gridx = 0;
					constraints.gridy = 2;
				}
			}
			this.blueButton = new ToolbarToggleButton();
			this.blueButton.setOpaque(true);
			this.blueButton.setBackground(Color.BLUE);
			this.blueButton.addActionListener(this);
			this.blueButton.setName(strings[1]);
			this.group.add(this.blueButton);
			this.add(this.blueButton, constraints);
			orientation = this.settings.getOrientation();
			expected = PopupMenuBase.ORIENTATION_X;
		}
		greenDone: {
			greenPosition: {
				if (!flag) {
					if (orientation == expected) {
						constraints.gridx = 0;
						constraints.gridy = 1;
						if (!flag) {
							break greenPosition;
						}
					}
					orientation = this.settings.getOrientation();
					expected = PopupMenuBase.ORIENTATION_Y;
				}
				if (flag) {
					break greenDone;
				}
				if (orientation == expected) {
					constraints.gridx = 1;
					constraints.gridy = 0;
				}
			}
			this.greenButton = new ToolbarToggleButton();
			this.greenButton.setBackground(Color.GREEN);
			this.greenButton.addActionListener(this);
			this.greenButton.setName(strings[8]);
			this.group.add(this.greenButton);
			this.add(this.greenButton, constraints);
			// Yellow sits at (1,1) in both layouts, so it needs no orientation check.
			constraints.gridx = 1;
			constraints.gridy = 1;
			this.yellowButton = new ToolbarToggleButton();
			this.yellowButton.setBackground(Color.YELLOW);
			this.yellowButton.addActionListener(this);
			this.yellowButton.setName(strings[3]);
			this.group.add(this.yellowButton);
			this.add(this.yellowButton, constraints);
			orientation = this.settings.getOrientation();
			expected = PopupMenuBase.ORIENTATION_X;
		}
		whiteDone: {
			whitePosition: {
				if (!flag) {
					if (orientation == expected) {
						constraints.gridx = 2;
						constraints.gridy = 1;
						if (!flag) {
							break whitePosition;
						}
					}
					orientation = this.settings.getOrientation();
					if (flag) {
						break whiteDone;
					}
					expected = PopupMenuBase.ORIENTATION_Y;
				}
				if (orientation == expected) {
					constraints.gridx = 1;
					constraints.gridy = 2;
				}
			}
			this.whiteButton = new ToolbarToggleButton();
			this.whiteButton.setBackground(Color.WHITE);
			this.whiteButton.addActionListener(this);
			this.whiteButton.setName(strings[2]);
			this.group.add(this.whiteButton);
			this.add(this.whiteButton, constraints);
			// The orientation variable is reused to hold settings.kind for the palette switch
			// below.
			orientation = this.settings.kind;
		}

		switch (orientation) {
		case 5: {
			// fill the buttons from the stored palette, the newest color in the last used slot
			ArrayList palette = Preferences.instance.colors;
			// The loop visits index 0 up to size minus 1. At each index, the case for index+1
			// writes palette entries 0 through index into the first slots and white into the rest.
			// Each later pass overwrites the earlier one, so the final state shows the first
			// min(size, 6) stored colors. An empty palette ends the loop at once and leaves the
			// default button colors.
			int index = 0;
			int checkBounds;
			if (flag) {
				checkBounds = 0;
			} else {
				checkBounds = 1;
			}
			while (true) {
				nextColor: {
					sixColors: {
						fiveColors: {
							fourColors: {
								threeColors: {
									twoColors: {
										// checkBounds alternates between the bounds test (1) and
										// the fill step (0); the fill step runs once per valid
										// index.
										if (checkBounds != 0) {
											if (index < palette.size()) {
												checkBounds = 0;
												continue;
											}
											if (!flag) {
												break;
											}
										} else {
											// Cases 2 through 6 jump into the matching labeled
											// block. Each block sets all six buttons and then
											// breaks to nextColor, so exactly one block runs per
											// index.
											switch (index + 1) {
											case 1:
												this.blackButton.setBackground((Color) palette.get(index));
												this.redButton.setBackground(Color.WHITE);
												this.blueButton.setBackground(Color.WHITE);
												this.greenButton.setBackground(Color.WHITE);
												this.yellowButton.setBackground(Color.WHITE);
												this.whiteButton.setBackground(Color.WHITE);
												break;
											case 2:
												break twoColors;
											case 3:
												break threeColors;
											case 4:
												break fourColors;
											case 5:
												break fiveColors;
											case 6:
												break sixColors;
											// Indexes 6 and above change nothing, so palette
											// entries beyond the sixth are ignored.
											default:
												break nextColor;
											}
										}
										if (!flag) {
											break nextColor;
										}
									}
									// Example for a palette A, B, C: index 1 sets black to A and
									// red to B; the next pass, index 2, sets black A, red B, blue
									// C and whitens green, yellow and white.
									this.blackButton.setBackground((Color) palette.get(index - 1));
									this.redButton.setBackground((Color) palette.get(index));
									this.blueButton.setBackground(Color.WHITE);
									this.greenButton.setBackground(Color.WHITE);
									this.yellowButton.setBackground(Color.WHITE);
									this.whiteButton.setBackground(Color.WHITE);
									if (!flag) {
										break nextColor;
									}
								}
								this.blackButton.setBackground((Color) palette.get(index - 2));
								this.redButton.setBackground((Color) palette.get(index - 1));
								this.blueButton.setBackground((Color) palette.get(index));
								this.greenButton.setBackground(Color.WHITE);
								this.yellowButton.setBackground(Color.WHITE);
								this.whiteButton.setBackground(Color.WHITE);
								if (!flag) {
									break nextColor;
								}
							}
							this.blackButton.setBackground((Color) palette.get(index - 3));
							this.redButton.setBackground((Color) palette.get(index - 2));
							this.blueButton.setBackground((Color) palette.get(index - 1));
							this.greenButton.setBackground((Color) palette.get(index));
							this.yellowButton.setBackground(Color.WHITE);
							this.whiteButton.setBackground(Color.WHITE);
							if (!flag) {
								break nextColor;
							}
						}
						this.blackButton.setBackground((Color) palette.get(index - 4));
						this.redButton.setBackground((Color) palette.get(index - 3));
						this.blueButton.setBackground((Color) palette.get(index - 2));
						this.greenButton.setBackground((Color) palette.get(index - 1));
						this.yellowButton.setBackground((Color) palette.get(index));
						this.whiteButton.setBackground(Color.WHITE);
						if (!flag) {
							break nextColor;
						}
					}
					this.blackButton.setBackground((Color) palette.get(index - 5));
					this.redButton.setBackground((Color) palette.get(index - 4));
					this.blueButton.setBackground((Color) palette.get(index - 3));
					this.greenButton.setBackground((Color) palette.get(index - 2));
					this.yellowButton.setBackground((Color) palette.get(index - 1));
					this.whiteButton.setBackground((Color) palette.get(index));
				}
				// Advances to the next palette entry and returns to the bounds test.
				index++;
				checkBounds = 1;
			}
			break;
		}
		default:
			break;
		}

		// The arrow's shape follows the orientation. In a row layout it uses icon strings[0], is
		// 14 by 41 pixels and spans two grid rows. In a column layout it uses icon strings[6], is
		// 41 by 14 pixels and spans two grid columns.
		byte arrowOrientation = this.settings.getOrientation();
		byte arrowExpected = PopupMenuBase.ORIENTATION_X;
		arrowPlaced: {
			ColorPickerPanel panel;
			verticalArrow: {
				if (!flag) {
					if (arrowOrientation == arrowExpected) {
						// The icon path is resolved with Class.getResource, so a relative path is
						// looked up next to this class's package.
						URL resource = getClass().getResource(strings[0]);
						this.arrowButton = new JButton(new ImageIcon(resource));
						this.arrowButton.setOpaque(true);
						this.arrowButton.setPreferredSize(new Dimension(14, 41));
						// Both arrow forms share one action command; actionPerformed identifies
						// the arrow by object identity, not by this command.
						this.arrowButton.setActionCommand(strings[7]);
						this.arrowButton.addActionListener(this);
						constraints.gridx = 3;
						constraints.gridy = 0;
						constraints.gridheight = 2;
						break arrowPlaced;
					}
					panel = this;
					if (flag) {
						break verticalArrow;
					}
					arrowOrientation = panel.settings.getOrientation();
					arrowExpected = PopupMenuBase.ORIENTATION_Y;
				}
				if (arrowOrientation != arrowExpected) {
					break arrowPlaced;
				}
				panel = this;
			}
			URL resource = panel.getClass().getResource(strings[6]);
			this.arrowButton = new JButton(new ImageIcon(resource));
			this.arrowButton.setOpaque(true);
			this.arrowButton.setPreferredSize(new Dimension(41, 14));
			this.arrowButton.setActionCommand(strings[7]);
			this.arrowButton.addActionListener(this);
			constraints.gridx = 0;
			constraints.gridy = 3;
			constraints.gridwidth = 2;
		}
		// The arrow is added last, so the gridheight or gridwidth of 2 set above affects no other
		// button.
		this.add(this.arrowButton, constraints);
		// The popup is built only after all buttons exist, with the application's main frame
		// instance as its third argument.
		this.popup = new PopupWindow2(this.settings, this, MainFrame3.getInstance());
		// When PopupMenuBase.toggleCount is nonzero, the shared flowFlag is inverted; the new
		// value reaches every later method that reads it, in this panel and in others.
		if (PopupMenuBase.toggleCount != 0) {
			BaseComponent.flowFlag = !flag;
		}
	}

	/**
	 * Toggles the popup from code. A visible popup is hidden and the method returns. Otherwise the
	 * settings' open items are closed and the popup is shown 10 pixels below the arrow's bottom
	 * edge on screen, whatever the orientation. getLocationOnScreen throws
	 * IllegalComponentStateException if the arrow is not showing on screen.
	 */
	public void showPopup() {
		boolean flag = BaseComponent.flowFlag;
		// The open flag is set even when this call hides the popup, so a later applyColorChoice
		// still forwards its color.
		this.open = true;
		ColorPickerPanel panel = this;
		if (!flag) {
			if (panel.popup.isVisible()) {
				this.popup.setVisible(false);
				if (!flag) {
					return;
				}
			}
			this.settings.closeItems();
			panel = this;
		}

		JButton button = panel.arrowButton;
		Point location = button.getLocationOnScreen();
		this.popup.setLocation(location.x, location.y + button.getHeight() + 10);
		this.popup.setAlwaysOnTop(true);
		this.popup.setVisible(true);
	}

	/**
	 * Handles clicks from all seven buttons in three outcomes. An arrow click, or a second click
	 * on the same button within 500 ms, toggles the popup. Any other color click stores the color,
	 * either as the palette for kind 5 or as Preferences.color, then calls saveColors.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		boolean flag = BaseComponent.flowFlag;
		int doubleClick = 0;
		GregorianCalendar calendar = new GregorianCalendar();
		// Current time on the same half-day millisecond scale as lastClickTime.
		float now = calendar.get(10) * 3600 * 1000
				+ calendar.get(12) * 60 * 1000 + calendar.get(13) * 1000
				+ calendar.get(14);
		float elapsed = now - this.lastClickTime;
		// state is -1 when the previous click was 0 to 499 ms ago, 0 at exactly 500 ms, and 1
		// otherwise. Example: with the last click at 12310250 and now at 12310600, elapsed is 350
		// and state is -1. A negative elapsed time, seen when the clock passes noon or midnight
		// between clicks, gives 1.
		int state = elapsed < 500.0F && elapsed >= 0.0F ? -1 : elapsed == 500.0F ? 0 : 1;
		if (!flag) {
			if (state < 0) {
				// A quick click counts as a double click only if it comes from the same source as
				// the previous one. The source and time are updated on every click, so a third
				// quick click is compared with the second.
				state = event.getSource().equals(this.lastSource) ? 1 : 0;
				if (!flag) {
					if (state != 0) {
						doubleClick = 1;
					}
					this.lastSource = event.getSource();
					this.lastClickTime = now;
					// state is reused here: 1 means the click came from the arrow button.
					state = event.getSource() == this.arrowButton ? 1 : 0;
				}
			} else {
				this.lastSource = event.getSource();
				this.lastClickTime = now;
				state = event.getSource() == this.arrowButton ? 1 : 0;
			}
		}

		handled: {
			ColorPickerPanel panel;
			hidden: {
				checkVisible: {
					if (!flag) {
						// For a color button, the click reaches the popup toggle only when it was
						// a double click. Otherwise control jumps past the popup code to the
						// color-storing part.
						if (state == 0) {
							state = doubleClick;
							if (flag) {
								break checkVisible;
							}
							if (state == 0) {
								break handled;
							}
						}
						panel = this;
						if (flag) {
							break hidden;
						}
						// On the popup path, state now records whether the popup is currently
						// visible.
						state = panel.popup.isVisible() ? 1 : 0;
					}
				}
				// Hides a visible popup and returns, so repeated triggers alternate between
				// showing and hiding.
				if (state != 0) {
					this.popup.setVisible(false);
					if (!flag) {
						return;
					}
				}
				panel = this;
			}
			panel.settings.closeItems();
			JButton button;
			// The popup is anchored on the arrow for a double click on a color button. On a single
			// click the source is the arrow itself, so the JButton cast only ever sees the arrow.
			if (doubleClick != 0) {
				button = this.arrowButton;
			} else {
				button = (JButton) event.getSource();
			}
			Point location = button.getLocationOnScreen();
			byte orientation = this.settings.getOrientation();
			byte expected = PopupMenuBase.ORIENTATION_X;
			ColorPickerPanel target;
			shown: {
				placed: {
					if (!flag) {
						// In a row layout the popup opens 10 pixels below the anchor, left edges
						// aligned.
						if (orientation == expected) {
							this.popup.setLocation(location.x, location.y + button.getHeight() + 10);
							if (!flag) {
								break placed;
							}
						}
						target = this;
						if (flag) {
							break shown;
						}
						orientation = target.settings.getOrientation();
						expected = PopupMenuBase.ORIENTATION_Y;
					}
					// In a column layout the popup's bottom edge sits 43 pixels below the anchor's
					// bottom edge. It opens to the left of the anchor when the separator is at the
					// top, and to the right otherwise, with a 4-pixel gap. Example: anchor at
					// (100,200), 41 by 14 pixels, popup 150 by 120. Then y = 200+14+43-120 = 137;
					// x is 100-150-4 = -54 on the left, or 100+41+4 = 145 on the right.
					if (orientation == expected) {
						ColorPickerPanel owner = this;
						if (!flag) {
							if (owner.settings.getSeparatorPosition() == PopupMenuBase.SEPARATOR_TOP) {
								this.popup.setLocation((int) (location.x - this.popup.getSize().getWidth()) - 4,
										(int) (location.y + button.getHeight() + 43 - this.popup.getSize().getHeight()));
								if (!flag) {
									break placed;
								}
							}
							owner = this;
						}
						owner.popup.setLocation(location.x + button.getWidth() + 4,
								(int) (location.y + button.getHeight() + 43 - this.popup.getSize().getHeight()));
					}
				}
				this.popup.setAlwaysOnTop(true);
				target = this;
			}
			target.popup.setVisible(true);
			if (!flag) {
				return;
			}
		}

		// Reached only for a single, non-double click on a color button.
		Preferences prefs = Preferences.instance;
		ColorPickerPanel panel = this;
		if (!flag) {
			switch (panel.settings.kind) {
			case 5: {
				// The list is built in slot order, so stored palette position n matches button
				// slot n+1.
				ArrayList list = new ArrayList<>();
				list.add(this.blackButton.getBackground());
				list.add(this.redButton.getBackground());
				list.add(this.blueButton.getBackground());
				list.add(this.greenButton.getBackground());
				list.add(this.yellowButton.getBackground());
				list.add(this.whiteButton.getBackground());
				int white = Color.WHITE.getRGB();
				ColorPickerPanel owner = this;
				// trailing white slots are empty and are left out of the stored palette
				if (!flag) {
					// Removal runs from the end and stops at the first non-white slot. Example: A,
					// B and four white slots store [A, B]. If all six are white, slots 2 to 6 are
					// removed and five whites are appended back, storing six whites rather than a
					// shorter list.
					if (owner.whiteButton.getBackground().getRGB() == white) {
						list.remove(5);
						owner = this;
						if (!flag) {
							if (owner.yellowButton.getBackground().getRGB() == white) {
								list.remove(4);
								owner = this;
								if (!flag) {
									if (owner.greenButton.getBackground().getRGB() == white) {
										list.remove(3);
										owner = this;
										if (!flag) {
											if (owner.blueButton.getBackground().getRGB() == white) {
												list.remove(2);
												owner = this;
												if (!flag) {
													if (owner.redButton.getBackground().getRGB() == white) {
														list.remove(1);
														owner = this;
														if (!flag) {
															if (owner.blackButton.getBackground().getRGB() == white) {
																list.add(Color.WHITE);
																list.add(Color.WHITE);
																list.add(Color.WHITE);
																list.add(Color.WHITE);
																list.add(Color.WHITE);
															}
															prefs.colors = list;
															prefs.setModified(true);
															owner = this;
														}
													} else {
														prefs.colors = list;
														prefs.setModified(true);
														owner = this;
													}
												}
											} else {
												prefs.colors = list;
												prefs.setModified(true);
												owner = this;
											}
										}
									} else {
										prefs.colors = list;
										prefs.setModified(true);
										owner = this;
									}
								}
							} else {
								prefs.colors = list;
								prefs.setModified(true);
								owner = this;
							}
						}
					} else {
						prefs.colors = list;
						prefs.setModified(true);
						owner = this;
					}
				}
				// The kind-5 path copies the statics and returns here, so Preferences.color is
				// left unchanged for palette panels.
				owner.saveColors();
				if (flag) {
					break;
				}
				return;
			}
			default:
				break;
			}
			// The source here is never the arrow button, so the cast is applied to a color toggle
			// button; its background becomes the current color.
			prefs.color = ((JToggleButton) event.getSource()).getBackground();
			prefs.setModified(true);
			panel = this;
		}
		// Runs after a single color click on a non-palette panel, so the owner's statics record
		// the new selection index.
		panel.saveColors();
	}

	/**
	 * Hides the popup when one exists and is showing; otherwise does nothing.
	 */
	@Override
	public void update() {
		boolean flag = BaseComponent.flowFlag;
		PopupWindow2 window = this.popup;
		if (!flag) {
			if (window == null) {
				return;
			}
			window = this.popup;
		}
		if (!flag) {
			if (!window.isVisible()) {
				return;
			}
			window = this.popup;
		}
		window.setVisible(false);
	}

	/**
	 * Returns the first selected button in the group's enumeration order, or null when none is
	 * selected. Every member was created as a ToolbarToggleButton, which makes the cast hold.
	 */
	public ToolbarToggleButton getSelectedButton() {
		boolean flag = BaseComponent.flowFlag;
		Enumeration elements = this.group.getElements();
		int checkNext;
		if (flag) {
			checkNext = 0;
		} else {
			checkNext = 1;
		}
		while (true) {
			if (checkNext != 0) {
				if (!elements.hasMoreElements()) {
					return null;
				}
				checkNext = 0;
				continue;
			}
			ToolbarToggleButton button = (ToolbarToggleButton) elements.nextElement();
			ToolbarToggleButton candidate = button;
			// This loop acts as an if: on the path with flowFlag false, its body returns on the
			// first pass.
			while (candidate.isSelected()) {
				candidate = button;
				if (!flag) {
					return candidate;
				}
			}
			checkNext = 1;
		}
	}

	/**
	 * Applies a color chosen in the popup to the selected slot. A null color stores nothing, but
	 * saveColors still runs. Otherwise the selected button, if any, takes the color and the icon's
	 * label as tooltip. Kind 5 then rewrites the palette; any other kind sets Preferences.color
	 * and, while the open flag is true, also sends the color to CommandThread.
	 */
	public void applyColorChoice(ColorIcon icon) {
		boolean flag = BaseComponent.flowFlag;
		ToolbarToggleButton selected = this.getSelectedButton();
		Color color = icon.getColor();
		if (!flag) {
			ColorPickerPanel panel;
			finish: {
				applied: {
					if (color != null) {
						if (selected != null) {
							selected.setBackground(icon.getColor());
							selected.setToolTipText(icon.getLabel());
						}
						Preferences prefs = Preferences.instance;
						int kind = this.settings.kind;
						if (!flag) {
							switch (kind) {
							case 5: {
								ArrayList list = new ArrayList<>();
								list.add(this.blackButton.getBackground());
								list.add(this.redButton.getBackground());
								list.add(this.blueButton.getBackground());
								list.add(this.greenButton.getBackground());
								list.add(this.yellowButton.getBackground());
								list.add(this.whiteButton.getBackground());
								int white = Color.WHITE.getRGB();
								// Same trailing-white trimming as in actionPerformed: for example
								// A, B, C and three white slots store [A, B, C], and six whites
								// store six whites.
								if (!flag) {
									if (this.whiteButton.getBackground().getRGB() == white) {
										list.remove(5);
										if (!flag) {
											if (this.yellowButton.getBackground().getRGB() == white) {
												list.remove(4);
												if (!flag) {
													if (this.greenButton.getBackground().getRGB() == white) {
														list.remove(3);
														if (!flag) {
															if (this.blueButton.getBackground().getRGB() == white) {
																list.remove(2);
																if (!flag) {
																	if (this.redButton.getBackground().getRGB() == white) {
																		list.remove(1);
																		if (!flag) {
																			if (this.blackButton.getBackground().getRGB() == white) {
																				list.add(Color.WHITE);
																				list.add(Color.WHITE);
																				list.add(Color.WHITE);
																				list.add(Color.WHITE);
																				list.add(Color.WHITE);
																			}
																			prefs.colors = list;
																			prefs.setModified(true);
																		}
																	} else {
																		prefs.colors = list;
																		prefs.setModified(true);
																	}
																}
															} else {
																prefs.colors = list;
																prefs.setModified(true);
															}
														}
													} else {
														prefs.colors = list;
														prefs.setModified(true);
													}
												}
											} else {
												prefs.colors = list;
												prefs.setModified(true);
											}
										}
									} else {
										prefs.colors = list;
										prefs.setModified(true);
									}
								}
								if (flag) {
									break;
								}
								// The palette path skips Preferences.color and CommandThread and
								// goes straight to saveColors.
								break applied;
							}
							default:
								break;
							}
							prefs.color = color;
							prefs.setModified(true);
							panel = this;
							if (flag) {
								break finish;
							}
							// kind is reused to hold the open flag, so CommandThread is called
							// only when the popup was opened through showPopup or setOpen(true).
							kind = panel.open ? 1 : 0;
						}
						if (kind != 0) {
							// Rebuilding the Color from its red, green and blue parts gives a
							// fully opaque color. Clearing open means the next choice is not
							// forwarded until the panel is opened again.
							CommandThread.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue()));
							this.open = false;
						}
					}
				}
				panel = this;
			}
			panel.saveColors();
		}
	}

	/**
	 * Creates a fresh black-slot button at (0,0) with the given color, adds it to the group and
	 * panel, and selects it; the field then points at the new button. group must already exist, so
	 * initButtons must have run. The caller's constraints object has its gridx and gridy
	 * overwritten.
	 */
	public void addColorButton(GridBagConstraints constraints, Color color) {
		constraints.gridx = 0;
		constraints.gridy = 0;
		this.blackButton = new ToolbarToggleButton();
		this.blackButton.setBackground(color);
		this.blackButton.addActionListener(this);
		this.blackButton.setName(strings[4]);
		this.group.add(this.blackButton);
		this.add(this.blackButton, constraints);
		this.blackButton.setSelected(true);
	}

	/**
	 * Copies the six button backgrounds and the selected slot index (0 to 6) into static fields of
	 * the first owner class that settings matches, tested in a fixed order. An owner matching none
	 * of the classes leaves all statics untouched. Because the first match wins, a settings object
	 * that is an instance of two listed classes is handled by the earlier one.
	 */
	private void saveColors() {
		boolean flag = BaseComponent.flowFlag;
		int match = this.settings instanceof ColorPaletteBar ? 1 : 0;
		if (!flag) {
			if (match != 0) {
				ColorPaletteBar.blackColor = this.blackButton.getBackground();
				ColorPaletteBar.redColor = this.redButton.getBackground();
				ColorPaletteBar.blueColor = this.blueButton.getBackground();
				ColorPaletteBar.greenColor = this.greenButton.getBackground();
				ColorPaletteBar.yellowColor = this.yellowButton.getBackground();
				ColorPaletteBar.whiteColor = this.whiteButton.getBackground();
				ColorPaletteBar.selectedSlot = this.getSelectedIndex();
				if (!flag) {
					return;
				}
			}
			match = this.settings instanceof StylePanel ? 1 : 0;
		}
		if (!flag) {
			if (match != 0) {
				StylePanel.colorBlack = this.blackButton.getBackground();
				StylePanel.colorRed = this.redButton.getBackground();
				StylePanel.colorBlue = this.blueButton.getBackground();
				StylePanel.colorGreen = this.greenButton.getBackground();
				StylePanel.colorYellow = this.yellowButton.getBackground();
				StylePanel.colorWhite = this.whiteButton.getBackground();
				StylePanel.fontStyle = this.getSelectedIndex();
				if (!flag) {
					return;
				}
			}
			match = this.settings instanceof ColorPickerPanel2 ? 1 : 0;
		}
		if (!flag) {
			if (match != 0) {
				ColorPickerPanel2.baseColor = this.blackButton.getBackground();
				ColorPickerPanel2.redColor = this.redButton.getBackground();
				ColorPickerPanel2.blueColor = this.blueButton.getBackground();
				ColorPickerPanel2.greenColor = this.greenButton.getBackground();
				ColorPickerPanel2.yellowColor = this.yellowButton.getBackground();
				ColorPickerPanel2.whiteColor = this.whiteButton.getBackground();
				ColorPickerPanel2.colorCode = this.getSelectedIndex();
				if (!flag) {
					return;
				}
			}
			match = this.settings instanceof ThemePanel ? 1 : 0;
		}
		if (!flag) {
			if (match != 0) {
				ThemePanel.blackColor = this.blackButton.getBackground();
				ThemePanel.redColor = this.redButton.getBackground();
				ThemePanel.blueColor = this.blueButton.getBackground();
				ThemePanel.greenColor = this.greenButton.getBackground();
				ThemePanel.yellowColor = this.yellowButton.getBackground();
				ThemePanel.whiteColor = this.whiteButton.getBackground();
				ThemePanel.colorIndex = this.getSelectedIndex();
				if (!flag) {
					return;
				}
			}
			match = this.settings instanceof ColorPalette ? 1 : 0;
		}
		if (!flag) {
			if (match != 0) {
				ColorPalette.color1 = this.blackButton.getBackground();
				ColorPalette.color2 = this.redButton.getBackground();
				ColorPalette.color3 = this.blueButton.getBackground();
				ColorPalette.color4 = this.greenButton.getBackground();
				ColorPalette.color5 = this.yellowButton.getBackground();
				ColorPalette.color6 = this.whiteButton.getBackground();
				ColorPalette.minLevel = this.getSelectedIndex();
				if (!flag) {
					return;
				}
			}
			match = this.settings instanceof ColorPalettePanel ? 1 : 0;
		}
		if (!flag) {
			if (match != 0) {
				ColorPalettePanel.colorBlack = this.blackButton.getBackground();
				ColorPalettePanel.colorRed = this.redButton.getBackground();
				ColorPalettePanel.colorBlue = this.blueButton.getBackground();
				ColorPalettePanel.colorGreen = this.greenButton.getBackground();
				ColorPalettePanel.colorYellow = this.yellowButton.getBackground();
				ColorPalettePanel.colorWhite = this.whiteButton.getBackground();
				ColorPalettePanel.colorIndex = this.getSelectedIndex();
				if (!flag) {
					return;
				}
			}
			match = this.settings instanceof OptionsPopupMenu ? 1 : 0;
		}
		if (!flag) {
			if (match != 0) {
				OptionsPopupMenu.currentColor = this.blackButton.getBackground();
				OptionsPopupMenu.colorRed = this.redButton.getBackground();
				OptionsPopupMenu.colorBlue = this.blueButton.getBackground();
				OptionsPopupMenu.colorGreen = this.greenButton.getBackground();
				OptionsPopupMenu.colorYellow = this.yellowButton.getBackground();
				OptionsPopupMenu.colorWhite = this.whiteButton.getBackground();
				OptionsPopupMenu.selectedMode = this.getSelectedIndex();
				if (!flag) {
					return;
				}
			}
			match = this.settings instanceof PaintToolbar ? 1 : 0;
		}
		if (!flag) {
			if (match != 0) {
				PaintToolbar.colorBlack = this.blackButton.getBackground();
				PaintToolbar.colorRed = this.redButton.getBackground();
				PaintToolbar.colorBlue = this.blueButton.getBackground();
				PaintToolbar.colorGreen = this.greenButton.getBackground();
				PaintToolbar.colorYellow = this.yellowButton.getBackground();
				PaintToolbar.colorWhite = this.whiteButton.getBackground();
				PaintToolbar.mode = this.getSelectedIndex();
				if (!flag) {
					return;
				}
			}
			match = this.settings instanceof ColorSettingsPanel2 ? 1 : 0;
		}
		if (!flag) {
			if (match != 0) {
				ColorSettingsPanel2.blackColor = this.blackButton.getBackground();
				ColorSettingsPanel2.redColor = this.redButton.getBackground();
				ColorSettingsPanel2.blueColor = this.blueButton.getBackground();
				ColorSettingsPanel2.greenColor = this.greenButton.getBackground();
				ColorSettingsPanel2.yellowColor = this.yellowButton.getBackground();
				ColorSettingsPanel2.whiteColor = this.whiteButton.getBackground();
				ColorSettingsPanel2.colorChoice = this.getSelectedIndex();
				if (!flag) {
					return;
				}
			}
			match = this.settings instanceof ColorSchemeX ? 1 : 0;
		}
		if (!flag) {
			if (match == 0) {
				return;
			}
			ColorSchemeX.selectedColor = this.blackButton.getBackground();
			ColorSchemeX.redColor = this.redButton.getBackground();
			ColorSchemeX.blueColor = this.blueButton.getBackground();
			ColorSchemeX.greenColor = this.greenButton.getBackground();
			ColorSchemeX.yellowColor = this.yellowButton.getBackground();
			ColorSchemeX.whiteColor = this.whiteButton.getBackground();
			match = this.getSelectedIndex();
		}
		// Reached for ColorSchemeX only; its index field is a byte, so the slot number is narrowed
		// here.
		ColorSchemeX.colorIndex = (byte) match;
	}

	/**
	 * Reverse of saveColors: the matching owner's statics recolor the six buttons. The selection
	 * is restored only when the stored index is nonzero, because 0 means no slot was selected;
	 * with 0 the current selection is left as it is.
	 */
	public void restoreColors() {
		boolean flag = BaseComponent.flowFlag;
		int match = this.settings instanceof ColorPaletteBar ? 1 : 0;
		if (!flag) {
			if (match != 0) {
				this.blackButton.setBackground(ColorPaletteBar.blackColor);
				this.redButton.setBackground(ColorPaletteBar.redColor);
				this.blueButton.setBackground(ColorPaletteBar.blueColor);
				this.greenButton.setBackground(ColorPaletteBar.greenColor);
				this.yellowButton.setBackground(ColorPaletteBar.yellowColor);
				this.whiteButton.setBackground(ColorPaletteBar.whiteColor);
				if (!flag) {
					if (ColorPaletteBar.selectedSlot == 0) {
						return;
					}
					this.setSelectedIndex(ColorPaletteBar.selectedSlot);
				}
				return;
			}
			match = this.settings instanceof StylePanel ? 1 : 0;
		}
		if (!flag) {
			if (match != 0) {
				this.blackButton.setBackground(StylePanel.colorBlack);
				this.redButton.setBackground(StylePanel.colorRed);
				this.blueButton.setBackground(StylePanel.colorBlue);
				this.greenButton.setBackground(StylePanel.colorGreen);
				this.yellowButton.setBackground(StylePanel.colorYellow);
				this.whiteButton.setBackground(StylePanel.colorWhite);
				if (!flag) {
					if (StylePanel.fontStyle == 0) {
						return;
					}
					this.setSelectedIndex(StylePanel.fontStyle);
				}
				return;
			}
			match = this.settings instanceof ColorPickerPanel2 ? 1 : 0;
		}
		if (!flag) {
			if (match != 0) {
				this.blackButton.setBackground(ColorPickerPanel2.baseColor);
				this.redButton.setBackground(ColorPickerPanel2.redColor);
				this.blueButton.setBackground(ColorPickerPanel2.blueColor);
				this.greenButton.setBackground(ColorPickerPanel2.greenColor);
				this.yellowButton.setBackground(ColorPickerPanel2.yellowColor);
				this.whiteButton.setBackground(ColorPickerPanel2.whiteColor);
				if (!flag) {
					if (ColorPickerPanel2.colorCode == 0) {
						return;
					}
					this.setSelectedIndex(ColorPickerPanel2.colorCode);
				}
				return;
			}
			match = this.settings instanceof ThemePanel ? 1 : 0;
		}
		if (!flag) {
			if (match != 0) {
				this.blackButton.setBackground(ThemePanel.blackColor);
				this.redButton.setBackground(ThemePanel.redColor);
				this.blueButton.setBackground(ThemePanel.blueColor);
				this.greenButton.setBackground(ThemePanel.greenColor);
				this.yellowButton.setBackground(ThemePanel.yellowColor);
				this.whiteButton.setBackground(ThemePanel.whiteColor);
				if (!flag) {
					if (ThemePanel.colorIndex == 0) {
						return;
					}
					this.setSelectedIndex(ThemePanel.colorIndex);
				}
				return;
			}
			match = this.settings instanceof ColorPalette ? 1 : 0;
		}
		if (!flag) {
			if (match != 0) {
				this.blackButton.setBackground(ColorPalette.color1);
				this.redButton.setBackground(ColorPalette.color2);
				this.blueButton.setBackground(ColorPalette.color3);
				this.greenButton.setBackground(ColorPalette.color4);
				this.yellowButton.setBackground(ColorPalette.color5);
				this.whiteButton.setBackground(ColorPalette.color6);
				if (!flag) {
					if (ColorPalette.minLevel == 0) {
						return;
					}
					this.setSelectedIndex(ColorPalette.minLevel);
				}
				return;
			}
			match = this.settings instanceof ColorPalettePanel ? 1 : 0;
		}
		if (!flag) {
			if (match != 0) {
				this.blackButton.setBackground(ColorPalettePanel.colorBlack);
				this.redButton.setBackground(ColorPalettePanel.colorRed);
				this.blueButton.setBackground(ColorPalettePanel.colorBlue);
				this.greenButton.setBackground(ColorPalettePanel.colorGreen);
				this.yellowButton.setBackground(ColorPalettePanel.colorYellow);
				this.whiteButton.setBackground(ColorPalettePanel.colorWhite);
				if (!flag) {
					if (ColorPalettePanel.colorIndex == 0) {
						return;
					}
					this.setSelectedIndex(ColorPalettePanel.colorIndex);
				}
				return;
			}
			match = this.settings instanceof OptionsPopupMenu ? 1 : 0;
		}
		if (!flag) {
			if (match != 0) {
				this.blackButton.setBackground(OptionsPopupMenu.currentColor);
				this.redButton.setBackground(OptionsPopupMenu.colorRed);
				this.blueButton.setBackground(OptionsPopupMenu.colorBlue);
				this.greenButton.setBackground(OptionsPopupMenu.colorGreen);
				this.yellowButton.setBackground(OptionsPopupMenu.colorYellow);
				this.whiteButton.setBackground(OptionsPopupMenu.colorWhite);
				if (!flag) {
					if (OptionsPopupMenu.selectedMode == 0) {
						return;
					}
					this.setSelectedIndex(OptionsPopupMenu.selectedMode);
				}
				return;
			}
			match = this.settings instanceof PaintToolbar ? 1 : 0;
		}
		if (!flag) {
			if (match != 0) {
				this.blackButton.setBackground(PaintToolbar.colorBlack);
				this.redButton.setBackground(PaintToolbar.colorRed);
				this.blueButton.setBackground(PaintToolbar.colorBlue);
				this.greenButton.setBackground(PaintToolbar.colorGreen);
				this.yellowButton.setBackground(PaintToolbar.colorYellow);
				this.whiteButton.setBackground(PaintToolbar.colorWhite);
				if (!flag) {
					if (PaintToolbar.mode == 0) {
						return;
					}
					this.setSelectedIndex(PaintToolbar.mode);
				}
				return;
			}
			match = this.settings instanceof ColorSettingsPanel2 ? 1 : 0;
		}
		if (!flag) {
			if (match != 0) {
				this.blackButton.setBackground(ColorSettingsPanel2.blackColor);
				this.redButton.setBackground(ColorSettingsPanel2.redColor);
				this.blueButton.setBackground(ColorSettingsPanel2.blueColor);
				this.greenButton.setBackground(ColorSettingsPanel2.greenColor);
				this.yellowButton.setBackground(ColorSettingsPanel2.yellowColor);
				this.whiteButton.setBackground(ColorSettingsPanel2.whiteColor);
				if (!flag) {
					if (ColorSettingsPanel2.colorChoice == 0) {
						return;
					}
					this.setSelectedIndex(ColorSettingsPanel2.colorChoice);
				}
				return;
			}
			match = this.settings instanceof ColorSchemeX ? 1 : 0;
		}
		if (!flag) {
			if (match == 0) {
				return;
			}
			this.blackButton.setBackground(ColorSchemeX.selectedColor);
			this.redButton.setBackground(ColorSchemeX.redColor);
			this.blueButton.setBackground(ColorSchemeX.blueColor);
			this.greenButton.setBackground(ColorSchemeX.greenColor);
			this.yellowButton.setBackground(ColorSchemeX.yellowColor);
			this.whiteButton.setBackground(ColorSchemeX.whiteColor);
			if (flag) {
				return;
			}
			match = ColorSchemeX.colorIndex;
		}
		// For ColorSchemeX, match now holds the stored index, so zero skips the selection like the
		// other branches.
		if (match == 0) {
			return;
		}
		this.setSelectedIndex(ColorSchemeX.colorIndex);
	}

	/**
	 * Maps the selected button to its slot number, 1 for black through 6 for white, and 0 when
	 * none is selected. The group allows only one selection, so the first match is the only one.
	 */
	private byte getSelectedIndex() {
		boolean flag = BaseComponent.flowFlag;
		int selected = this.blackButton.isSelected() ? 1 : 0;
		if (!flag) {
			if (selected != 0) {
				return 1;
			}
			selected = this.redButton.isSelected() ? 1 : 0;
		}
		if (!flag) {
			if (selected != 0) {
				return 2;
			}
			selected = this.blueButton.isSelected() ? 1 : 0;
		}
		if (!flag) {
			if (selected != 0) {
				return 3;
			}
			selected = this.greenButton.isSelected() ? 1 : 0;
		}
		if (!flag) {
			if (selected != 0) {
				return 4;
			}
			selected = this.yellowButton.isSelected() ? 1 : 0;
		}
		if (!flag) {
			if (selected != 0) {
				return 5;
			}
			selected = this.whiteButton.isSelected() ? 1 : 0;
		}
		if (!flag) {
			if (selected != 0) {
				return 6;
			}
			selected = 0;
		}
		return (byte) selected;
	}

	/**
	 * Selects the slot with the given number and gives it a 2-pixel black line border. Numbers
	 * outside 1 to 6, including 0, change nothing.
	 */
	private void setSelectedIndex(byte index) {
		boolean flag = BaseComponent.flowFlag;
		beforeYellow: {
			beforeGreen: {
				beforeBlue: {
					beforeRed: {
						if (!flag) {
							// Cases 2 to 5 jump to the labeled block for their slot. Each block
							// marks one button and returns, so exactly one slot changes.
							switch (index) {
							case 1:
								this.blackButton.setSelected(true);
								this.blackButton.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
								break;
							case 2:
								break beforeRed;
							case 3:
								break beforeBlue;
							case 4:
								break beforeGreen;
							case 5:
								break beforeYellow;
							case 6:
								this.whiteButton.setSelected(true);
								this.whiteButton.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
								return;
							default:
								return;
							}
						}
						if (!flag) {
							return;
						}
					}
					this.redButton.setSelected(true);
					this.redButton.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
					if (!flag) {
						return;
					}
				}
				this.blueButton.setSelected(true);
				this.blueButton.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
				if (!flag) {
					return;
				}
			}
			this.greenButton.setSelected(true);
			this.greenButton.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
			if (!flag) {
				return;
			}
		}
		this.yellowButton.setSelected(true);
		this.yellowButton.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
		if (!flag) {
			return;
		}
		this.whiteButton.setSelected(true);
		this.whiteButton.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
	}

	public boolean isOpen() {
		return this.open;
	}

	/**
	 * Lets other code arm or clear the flag that decides whether applyColorChoice forwards a
	 * chosen color to CommandThread.
	 */
	public void setOpen(boolean open) {
		this.open = open;
	}
}
