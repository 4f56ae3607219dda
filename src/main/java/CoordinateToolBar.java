/*
 * Shows a point's coordinates as text in one fixed-width label inside a non-floatable toolbar that
 * is reached through a single shared instance. getInstance creates that instance on its first call
 * and returns the same one afterwards, so every showCoordinates call writes into the same label.
 * The label text comes from three string constants that are filled when the class loads.
 */
import java.awt.Dimension;
import java.awt.geom.Point2D;

import javax.swing.JLabel;
import javax.swing.JToolBar;

public class CoordinateToolBar extends JToolBar {

	private static final long serialVersionUID = -5503470553734732565L;
	
	private JLabel coordinateLabel = new JLabel(strings[0]);
	
	// singleton
	private static CoordinateToolBar instance;
	
	public static CoordinateToolBar getInstance() {		
		if (instance == null) {
			synchronized(CoordinateToolBar.class) {
				if (instance == null) {
					instance = new CoordinateToolBar();
				}
			}
		}
		return instance;
	}
	
	private CoordinateToolBar() {
		Dimension size = new Dimension(200,20);
		coordinateLabel.setPreferredSize(size);
		
		add(coordinateLabel);
		
		// the toolbar should not be moved
		this.setFloatable(false);
	}
	
	/**
	 * @effects 
	 * 	Format the specified point coordinates {@code newValue} and
	 * 	write them in this toolbar
	 */
	public void showCoordinates(Point2D newValue) {
		// The text is strings[1], the x value, strings[2], then the y value, so the point (3.0,
		// 4.5) gives strings[1] + "3.0" + strings[2] + "4.5". A null point throws
		// NullPointerException.
		StringBuilder sb = new StringBuilder(strings[1])
			.append(newValue.getX()).append(strings[2])
			.append(newValue.getY()).append("");
		coordinateLabel.setText(sb.toString());
	}
	
	// XOR-decodes an encoded string constant
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			// The mask depends on the index modulo 5, so it repeats every five characters, and
			// decoding a result again gives back the input.
			switch (i % 5) {
				case 0:
					mask = 26;
					break;
				case 1:
					mask = 47;
					break;
				case 2:
					mask = 52;
					break;
				case 3:
					mask = 34;
					break;
				default:
					mask = 95;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
	
	private static final String[] strings = new String[]{
		decode(""), // 0
		decode(""), // 1
		decode(""), // 2
	};
	
}
