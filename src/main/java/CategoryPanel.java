import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.JPanel;

public class CategoryPanel extends JPanel {

	private static final long serialVersionUID = -8557064121321619372L;

	private Properties properties;

	private ArrayList<SelectableLabel> items = null;

	private String category;

	// Property keys are stored XOR-masked and unmasked once at class load.
	private static final String[] PROPERTY_KEYS = {
		decode(""), decode(""), decode(""), decode(""), decode(""),
		decode(""), decode(""), decode(""), decode(""), decode(""),
		decode(""), decode(""), decode(""), decode(""), decode("")
	};
	
	public static int cellWidth = 70;
	
	public static int cellHeight = 70;

	private static String decode(String masked) {
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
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
		return new String(chars).intern();
	}
	
	public CategoryPanel() {
		this.properties = PropertyLoader.getInstance().getProperties();
		this.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		this.items = new ArrayList<SelectableLabel>();
	}

	public void reloadItems() {
		if(category == null)
			return;
		
		for (SelectableLabel sl : items) {
			remove(sl);
		}
		items.clear();
	
		if (category.compareTo(properties.getProperty(PROPERTY_KEYS[8])) == 0) {
			if (Settings.colorMode == ColorMode.TRIPLE) {
				for (int i=0; i<SymbolGlyphs.getInstance().bCount; i++) {
					SelectableLabel sl = new SelectableLabel(SymbolGlyphs.getInstance().punctuationGlyphs[i].key,
							SymbolGlyphs.getInstance().punctuationGlyphs[i].value, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			} else {
				for (int i=0; i<IconRegistry.getInstance().punctuationCount; i++) {
					SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().punctuationIcons[i].key,
							IconRegistry.getInstance().punctuationIcons[i].value, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			}
		} else if (category.compareTo(properties.getProperty(PROPERTY_KEYS[2])) == 0) {
			if (Settings.colorMode == ColorMode.TRIPLE) {
				for (int i=0; i<SymbolGlyphs.getInstance().basicCount; i++) {
					SelectableLabel sl = new SelectableLabel(SymbolGlyphs.getInstance().basicGlyphs[i].key,
							SymbolGlyphs.getInstance().basicGlyphs[i].value, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			} else {
				for (int i=0; i<IconRegistry.getInstance().basicCount; i++) {
					SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().basicIcons[i].key,
							IconRegistry.getInstance().basicIcons[i].value, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			}
		} else if (category.compareTo(properties.getProperty(PROPERTY_KEYS[12])) == 0) {
			if (Settings.colorMode == ColorMode.TRIPLE) {
				for (int i=0; i<SymbolGlyphs.getInstance().mathCount; i++) {
					SelectableLabel sl = new SelectableLabel(SymbolGlyphs.getInstance().mathGlyphs[i].key,
							SymbolGlyphs.getInstance().mathGlyphs[i].value, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			} else {
				for (int i=0; i<IconRegistry.getInstance().mathCount; i++) {
					SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().mathIcons[i].key,
							IconRegistry.getInstance().mathIcons[i].value, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			}
		} else if (category.compareTo(properties.getProperty(PROPERTY_KEYS[4])) == 0) {
			if (Settings.colorMode == ColorMode.TRIPLE) {
				for (int i=0; i<SymbolGlyphs.getInstance().bigCount; i++) {
					SelectableLabel sl = new SelectableLabel(SymbolGlyphs.getInstance().bigGlyphs[i].key,
							SymbolGlyphs.getInstance().bigGlyphs[i].value, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			} else {
				for (int i=0; i<IconRegistry.getInstance().bigCount; i++) {
					SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().bigIcons[i].key,
							IconRegistry.getInstance().bigIcons[i].value, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			}
		} else if (category.compareTo(properties.getProperty(PROPERTY_KEYS[6])) == 0) {
			if (Settings.colorMode == ColorMode.TRIPLE) {
				for (int i=69; i<SymbolGlyphs.getInstance().greekCount; i++) {
					SelectableLabel sl = new SelectableLabel(SymbolGlyphs.getInstance().greekGlyphs[i].key,
							SymbolGlyphs.getInstance().greekGlyphs[i].value, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			} else {
				for (int i=69; i<IconRegistry.getInstance().greekCount; i++) {
					SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().greekIcons[i].key,
							IconRegistry.getInstance().greekIcons[i].value, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			}
		} else if (category.compareTo(properties.getProperty(PROPERTY_KEYS[9])) == 0) {
			for (int i=0; i<IconRegistry.getInstance().hebrewCount; i++) {
				SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().hebrewIcons[i].key,
						IconRegistry.getInstance().hebrewIcons[i].value, items,
						190);
				sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
				items.add(sl);
			}
		} else if (category.compareTo(properties.getProperty(PROPERTY_KEYS[7])) == 0) {
			if (Settings.colorMode == ColorMode.TRIPLE) {
				for (int i=0; i<SymbolGlyphs.getInstance().scriptCount; i++) {
					SelectableLabel sl = new SelectableLabel(SymbolGlyphs.getInstance().scriptGlyphs[i].key,
							SymbolGlyphs.getInstance().scriptGlyphs[i].value, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			} else {
				for (int i=0; i<IconRegistry.getInstance().scriptCount; i++) {
					SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().scriptIcons[i].key,
							IconRegistry.getInstance().scriptIcons[i].value, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			}
		} else if (category.compareTo(properties.getProperty(PROPERTY_KEYS[0])) == 0) {
			if (Settings.colorMode == ColorMode.TRIPLE) {
				for (int i=0; i<SymbolGlyphs.getInstance().frakturCount; i++) {
					SelectableLabel sl = new SelectableLabel(SymbolGlyphs.getInstance().frakturGlyphs[i].key,
							SymbolGlyphs.getInstance().frakturGlyphs[i].value, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			} else {
				for (int i=0; i<IconRegistry.getInstance().frakturCount; i++) {
					SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().frakturIcons[i].key,
							IconRegistry.getInstance().frakturIcons[i].value, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			}
		} else if (category.compareTo(properties.getProperty(PROPERTY_KEYS[5])) == 0) {
			if (Settings.colorMode == ColorMode.TRIPLE) {
				for (int i=0; i<SymbolGlyphs.getInstance().doubleStruckCount; i++) {
					SelectableLabel sl = new SelectableLabel(SymbolGlyphs.getInstance().doubleStruckGlyphs[i].key,
							SymbolGlyphs.getInstance().doubleStruckGlyphs[i].value, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			}
		} else if (category.compareTo(properties.getProperty(PROPERTY_KEYS[11])) == 0) {
			for (int i=0; i<IconRegistry.getInstance().emojiCount; i++) {
				SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().emojiIcons[i].key,
						IconRegistry.getInstance().emojiIcons[i].value, items,
						190);
				sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
				items.add(sl);
			}
		} else if (category.compareTo(properties.getProperty(PROPERTY_KEYS[14])) == 0) {
			if (Settings.colorMode == ColorMode.TRIPLE) {
				for (int i=0; i<SymbolGlyphs.getInstance().convCount; i++) {
					SelectableLabel sl = new SelectableLabel(SymbolGlyphs.getInstance().convGlyphs[i].key,
							SymbolGlyphs.getInstance().convGlyphs[i].value, items,
							191);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			} else {
				for (int i=0; i<IconRegistry.getInstance().convCount; i++) {
					SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().convIcons[i].key,
							IconRegistry.getInstance().convIcons[i].value, items,
							191);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			}
		} else if (category.compareTo(properties.getProperty(PROPERTY_KEYS[13])) == 0) {
			if (Settings.colorMode == ColorMode.TRIPLE) {
				for (int i=0; i<SymbolGlyphs.getInstance().convCount; i++) {
					SelectableLabel sl = new SelectableLabel(SymbolGlyphs.getInstance().convGlyphs[i].key,
							SymbolGlyphs.getInstance().convGlyphs[i].value, items,
							192);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			} else {
				for (int i=0; i<IconRegistry.getInstance().convCount; i++) {
					SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().convIcons[i].key,
							IconRegistry.getInstance().convIcons[i].value, items,
							192);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			}
		} else if (category.compareTo(properties.getProperty(PROPERTY_KEYS[1])) == 0) {
			if (Settings.colorMode == ColorMode.TRIPLE) {
				for (int i=0; i<SymbolGlyphs.getInstance().handCount; i++) {
					SelectableLabel sl = new SelectableLabel(SymbolGlyphs.getInstance().handGlyphs[i].key,
							SymbolGlyphs.getInstance().handGlyphs[i].value, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			} else {
				for (int i=0; i<IconRegistry.getInstance().handCount; i++) {
					SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().handIcons[i].key,
							IconRegistry.getInstance().handIcons[i].value, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			}
		} else if (category.compareTo(properties.getProperty(PROPERTY_KEYS[3])) == 0) {
			if (Settings.colorMode == ColorMode.TRIPLE) {
				for (int i=0; i<SymbolGlyphs.getInstance().handwritingCount; i++) {
					SelectableLabel sl = new SelectableLabel(SymbolGlyphs.getInstance().handwritingGlyphs[i].key,
							SymbolGlyphs.getInstance().handwritingGlyphs[i].value, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			} else {
				for (int i=0; i<IconRegistry.getInstance().handwritingCount; i++) {
					SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().handwritingIcons[i].key,
							IconRegistry.getInstance().handwritingIcons[i].value, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			}
		} else if (category.compareTo(properties.getProperty(PROPERTY_KEYS[10])) == 0) {
			if (Settings.colorMode != ColorMode.TRIPLE) {
				for (int i=0; i<IconRegistry.getInstance().monoCount; i++) {
					SelectableLabel sl = new SelectableLabel(IconRegistry.getInstance().monoIcons[i].key,
							IconRegistry.getInstance().monoIcons[i].value, items,
							190);
					sl.setPreferredSize(new Dimension(cellWidth, cellHeight));
					items.add(sl);
				}
			}
		} else {
			MainFrame3.getInstance().getToolbar().getDefaultButton().doClick();
		}
	}

	public void relayout() {
		for (SelectableLabel sl : items) {
			add(sl);
		}

		int width = (int) this.getSize().getWidth();
		int h = width / cellWidth;
		int height = 0;
		if (items.size() % h == 0) {
			height = items.size() / (width / cellWidth) * cellHeight;
		} else {
			height = (items.size() / (width / cellWidth) + 1) * cellHeight;
		}
		this.setPreferredSize(new Dimension(width, height));
		this.updateUI();
	}
	
	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}
	
	public ArrayList<SelectableLabel> getItems() {
		return items;
	}
	
	public void setItems(ArrayList<SelectableLabel> items) {
		this.items = items;
	}
}
