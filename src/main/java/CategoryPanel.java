/*
 * Fills a Swing panel with a grid of selectable glyph labels for one numbered category. The caller
 * sets a category index, calls reloadItems to rebuild the label list, then calls relayout to add
 * those labels to the panel and size it. The labels come either from SymbolGlyphs or from
 * IconRegistry, chosen by the global Settings.colorMode, and each label gets the same fixed cell
 * size. The shared static cell dimensions drive both the size of each label and the row-count
 * arithmetic in relayout.
 */
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.JPanel;

/**
 * A left-aligned FlowLayout panel whose labels live in the items list; that list is rebuilt by
 * reloadItems and placed on screen only by relayout.
 */
public class CategoryPanel extends JPanel {

	private static final long serialVersionUID = -8557064121321619372L;

	private Properties properties;

	/**
	 * Holds the labels built by the latest reloadItems; the same list object is also handed to
	 * every label that reloadItems creates.
	 */
	private ArrayList<SelectableLabel> items = null;

	/**
	 * Index of the branch in reloadItems to show; null makes reloadItems do nothing.
	 */
	private Integer category;

	// Property keys are stored XOR-masked and unmasked once at class load.
	private static final String[] PROPERTY_KEYS = {
		decode(""), decode(""), decode(""), decode(""), decode(""),
		decode(""), decode(""), decode(""), decode(""), decode(""),
		decode(""), decode(""), decode(""), decode(""), decode("")
	};
	
	/**
	 * Static and public, so a change affects every panel, both in label sizes and in the column
	 * count that relayout computes.
	 */
	public static int cellWidth = 70;
	
	public static int cellHeight = 70;

	/**
	 * Reverses the masking by XORing each char with a five-value cycling mask picked by i % 5; XOR
	 * with the same mask applied again restores the input, so this function both masks and
	 * unmasks.
	 */
	private static String decode(String masked) {
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			// Example: the char at index 7 gives 7 % 5 = 2 and is XORed with 39; index 10 wraps
			// back to case 0 and uses 125.
			switch (i % 5) {
			case 0:
				mask = 125;
				break;
			case 1:
				mask = 84;
				break;
			case 2:
				mask = 39;
				break;
			case 3:
				mask = 96;
				break;
			default:
				mask = 36;
				break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		// Interning lets each unmasked key be compared by reference with equal string literals.
		return new String(chars).intern();
	}
	
	public CategoryPanel() {
		this.properties = PropertyLoader.getInstance().getProperties();
		// Zero horizontal and vertical gaps, so each label occupies exactly cellWidth by
		// cellHeight, which is what the arithmetic in relayout assumes.
		this.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		this.items = new ArrayList<SelectableLabel>();
	}

	/**
	 * Discards the current labels and builds new ones for the selected category. New labels go
	 * only into items, not onto the panel, so relayout must be called afterwards for them to
	 * appear.
	 */
	public void reloadItems() {
		if(category == null)
			return;
		
		// The old labels are removed from the panel before the list is cleared; clearing first
		// would leave them on the panel with no reference left to remove them.
		for (SelectableLabel sl : items) {
			remove(sl);
		}
		items.clear();
	
		// the n-th category that has clip-art on this system, in the order of the tree's leaves
		int n = category;
		// Each test checks n against zero and then decrements it, so a category value k selects
		// the (k+1)-th branch. The marker branch tests the colour mode before n--, so outside
		// TRIPLE mode it does not consume an index and every later branch moves down by one.
		if (n-- == 0) { // PROPERTY_KEYS[8]
			if (Settings.colorMode == ColorMode.TRIPLE) {
				for (int i=0; i<SymbolGlyphs.getInstance().punctuationCount; i++) {
					SelectableLabel sl = new SelectableLabel(SymbolGlyphs.getInstance().punctuationGlyphs[i].first,
							SymbolGlyphs.getInstance().punctuationGlyphs[i].second, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			} else {
				for (int i=0; i<IconRegistry.getInstance().asciiPunctuationCount; i++) {
					SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().asciiPunctuation[i].first,
							IconRegistry.getInstance().asciiPunctuation[i].second, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			}
		} else if (n-- == 0) { // PROPERTY_KEYS[2]
			if (Settings.colorMode == ColorMode.TRIPLE) {
				for (int i=0; i<SymbolGlyphs.getInstance().asciiCount; i++) {
					SelectableLabel sl = new SelectableLabel(SymbolGlyphs.getInstance().asciiGlyphs[i].first,
							SymbolGlyphs.getInstance().asciiGlyphs[i].second, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			} else {
				for (int i=0; i<IconRegistry.getInstance().mixedSymbolsCount; i++) {
					SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().mixedSymbols[i].first,
							IconRegistry.getInstance().mixedSymbols[i].second, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			}
		} else if (n-- == 0) { // PROPERTY_KEYS[12]
			if (Settings.colorMode == ColorMode.TRIPLE) {
				for (int i=0; i<SymbolGlyphs.getInstance().abbrevCount; i++) {
					SelectableLabel sl = new SelectableLabel(SymbolGlyphs.getInstance().abbrevGlyphs[i].first,
							SymbolGlyphs.getInstance().abbrevGlyphs[i].second, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			} else {
				for (int i=0; i<IconRegistry.getInstance().shortCodesCount; i++) {
					SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().shortCodes[i].first,
							IconRegistry.getInstance().shortCodes[i].second, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			}
		} else if (n-- == 0) { // PROPERTY_KEYS[4]
			if (Settings.colorMode == ColorMode.TRIPLE) {
				for (int i=0; i<SymbolGlyphs.getInstance().mixedIconCount; i++) {
					SelectableLabel sl = new SelectableLabel(SymbolGlyphs.getInstance().mixedIconGlyphs[i].first,
							SymbolGlyphs.getInstance().mixedIconGlyphs[i].second, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			} else {
				for (int i=0; i<IconRegistry.getInstance().glyphsACount; i++) {
					SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().glyphsA[i].first,
							IconRegistry.getInstance().glyphsA[i].second, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			}
		} else if (n-- == 0) { // PROPERTY_KEYS[6]
			if (Settings.colorMode == ColorMode.TRIPLE) {
				for (int i=69; i<SymbolGlyphs.getInstance().symbolCount; i++) {
					SelectableLabel sl = new SelectableLabel(SymbolGlyphs.getInstance().symbolGlyphs[i].first,
							SymbolGlyphs.getInstance().symbolGlyphs[i].second, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			} else {
				for (int i=69; i<IconRegistry.getInstance().asciiSetCount; i++) {
					SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().asciiSet[i].first,
							IconRegistry.getInstance().asciiSet[i].second, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			}
		} else if (n-- == 0) { // PROPERTY_KEYS[9]
			// This branch has no colour-mode check and reads IconRegistry in either mode.
			for (int i=0; i<IconRegistry.getInstance().glyphsBCount; i++) {
				SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().glyphsB[i].first,
						IconRegistry.getInstance().glyphsB[i].second, items,
						190);
				sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
				items.add(sl);
			}
		} else if (n-- == 0) { // PROPERTY_KEYS[7]
			if (Settings.colorMode == ColorMode.TRIPLE) {
				for (int i=0; i<SymbolGlyphs.getInstance().latinCount; i++) {
					SelectableLabel sl = new SelectableLabel(SymbolGlyphs.getInstance().latinGlyphs[i].first,
							SymbolGlyphs.getInstance().latinGlyphs[i].second, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			} else {
				for (int i=0; i<IconRegistry.getInstance().glyphsCCount; i++) {
					SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().glyphsC[i].first,
							IconRegistry.getInstance().glyphsC[i].second, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			}
		} else if (n-- == 0) { // PROPERTY_KEYS[0]
			if (Settings.colorMode == ColorMode.TRIPLE) {
				for (int i=0; i<SymbolGlyphs.getInstance().letterCount; i++) {
					SelectableLabel sl = new SelectableLabel(SymbolGlyphs.getInstance().letterGlyphs[i].first,
							SymbolGlyphs.getInstance().letterGlyphs[i].second, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			} else {
				for (int i=0; i<IconRegistry.getInstance().lettersCount; i++) {
					SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().letters[i].first,
							IconRegistry.getInstance().letters[i].second, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			}
		} else if (Settings.colorMode == ColorMode.TRIPLE && n-- == 0) { // PROPERTY_KEYS[5]
			if (Settings.colorMode == ColorMode.TRIPLE) {
				for (int i=0; i<SymbolGlyphs.getInstance().markerCount; i++) {
					SelectableLabel sl = new SelectableLabel(SymbolGlyphs.getInstance().markerGlyphs[i].first,
							SymbolGlyphs.getInstance().markerGlyphs[i].second, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			}
		} else if (n-- == 0) { // PROPERTY_KEYS[11]
			// Trace of the shift: with category 8 outside TRIPLE mode, eight earlier tests bring n
			// to 0, the marker test short-circuits without decrementing, and this branch matches.
			// In TRIPLE mode category 8 selects markers instead, and this branch needs 9.
			for (int i=0; i<IconRegistry.getInstance().glyphsFCount; i++) {
				SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().glyphsF[i].first,
						IconRegistry.getInstance().glyphsF[i].second, items,
						190);
				sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
				items.add(sl);
			}
		} else if (n-- == 0) { // PROPERTY_KEYS[14]
			if (Settings.colorMode == ColorMode.TRIPLE) {
				// This branch and the next list the same digit glyphs, differing only in the last
				// constructor argument (191 here, 192 next), where the other branches pass 190.
				for (int i=0; i<SymbolGlyphs.getInstance().digitCount; i++) {
					SelectableLabel sl = new SelectableLabel(SymbolGlyphs.getInstance().digitGlyphs[i].first,
							SymbolGlyphs.getInstance().digitGlyphs[i].second, items,
							191);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			} else {
				for (int i=0; i<IconRegistry.getInstance().digitsSignsCount; i++) {
					SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().digitsSigns[i].first,
							IconRegistry.getInstance().digitsSigns[i].second, items,
							191);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			}
		} else if (n-- == 0) { // PROPERTY_KEYS[13]
			if (Settings.colorMode == ColorMode.TRIPLE) {
				for (int i=0; i<SymbolGlyphs.getInstance().digitCount; i++) {
					SelectableLabel sl = new SelectableLabel(SymbolGlyphs.getInstance().digitGlyphs[i].first,
							SymbolGlyphs.getInstance().digitGlyphs[i].second, items,
							192);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			} else {
				for (int i=0; i<IconRegistry.getInstance().digitsSignsCount; i++) {
					SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().digitsSigns[i].first,
							IconRegistry.getInstance().digitsSigns[i].second, items,
							192);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			}
		} else if (n-- == 0) { // PROPERTY_KEYS[1]
			if (Settings.colorMode == ColorMode.TRIPLE) {
				for (int i=0; i<SymbolGlyphs.getInstance().sequentialIconCount; i++) {
					SelectableLabel sl = new SelectableLabel(SymbolGlyphs.getInstance().sequentialIconGlyphs[i].first,
							SymbolGlyphs.getInstance().sequentialIconGlyphs[i].second, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			} else {
				for (int i=0; i<IconRegistry.getInstance().glyphsDCount; i++) {
					SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().glyphsD[i].first,
							IconRegistry.getInstance().glyphsD[i].second, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			}
		} else if (n-- == 0) { // PROPERTY_KEYS[3]
			if (Settings.colorMode == ColorMode.TRIPLE) {
				for (int i=0; i<SymbolGlyphs.getInstance().highIconCount; i++) {
					SelectableLabel sl = new SelectableLabel(SymbolGlyphs.getInstance().highIconGlyphs[i].first,
							SymbolGlyphs.getInstance().highIconGlyphs[i].second, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			} else {
				for (int i=0; i<IconRegistry.getInstance().glyphsECount; i++) {
					SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().glyphsE[i].first,
							IconRegistry.getInstance().glyphsE[i].second, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			}
		} else if (n-- == 0) { // PROPERTY_KEYS[10]
			// In TRIPLE mode this branch matches but adds nothing, so items stays empty.
			if (Settings.colorMode != ColorMode.TRIPLE) {
				for (int i=0; i<IconRegistry.getInstance().glyphsGCount; i++) {
					SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().glyphsG[i].first,
							IconRegistry.getInstance().glyphsG[i].second, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			}
		} else {
			// Any index past the last branch, and any negative one, ends up here: items stays
			// empty and the first toolbar button is clicked.
			MainFrame3.getInstance().getToolbar().getFirstButton().doClick();
		}
	}

	/**
	 * Adds the current labels to the panel and sets a preferred height large enough for all rows.
	 * Labels are not removed here, so reloadItems has to run before each call or the panel keeps
	 * its earlier labels.
	 */
	public void relayout() {
		for (SelectableLabel sl : items) {
			add(sl);
		}

		// Keeps the width at least one cell wide, so the column count h is never zero and the
		// divisions below cannot divide by zero, even before the panel has been given a size.
		int width = Math.max((int) this.getSize().getWidth(), cellWidth);
		int h = width / cellWidth;
		int height = 0;
		// Rounds the row count up. Example: width 300 with cellWidth 70 gives h = 4; 10 items
		// leave a remainder of 2, so height = (2 + 1) * 70 = 210; 8 items divide exactly and give
		// 2 * 70 = 140.
		if (items.size() % h == 0) {
			height = items.size() / (width / cellWidth) * cellHeight;
		} else {
			height = (items.size() / (width / cellWidth) + 1) * cellHeight;
		}
		this.setPreferredSize(new Dimension(width, height));
		// Refreshes the panel's look-and-feel delegate after its children and preferred size have
		// changed.
		this.updateUI();
	}
	
	public Integer getCategory() {
		return category;
	}

	/**
	 * Only stores the index; nothing changes on screen until reloadItems and relayout are called.
	 */
	public void setCategory(Integer category) {
		this.category = category;
	}
	
	public ArrayList<SelectableLabel> getItems() {
		return items;
	}
	
	/**
	 * Replaces the list outright; labels already created still hold the list that was in place
	 * when they were built.
	 */
	public void setItems(ArrayList<SelectableLabel> items) {
		this.items = items;
	}
}
