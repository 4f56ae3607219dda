/*
 * Each click puts the value 10 under five keys, gives each key a colour, and builds a BoundedShape
 * with one pie slice per key. Each slice's sweep is its value's share of data.total(). Slices are
 * drawn in innerBounds, and the shape's path and outline come from outerBounds.
 */
import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.Arc2D;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Map;

public class PieChartPanel extends AbstractController {

	public PieChartPanel() {
		colors = new HashMap<String, Color>();
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		data.put(STRINGS[0], 10.0);
		data.put(STRINGS[4], 10.0);
		data.put(STRINGS[1], 10.0);
		data.put(STRINGS[2], 10.0);
		data.put(STRINGS[3], 10.0);

		colors.put(STRINGS[0], Color.blue);
		colors.put(STRINGS[4], Color.red);
		colors.put(STRINGS[1], Color.yellow);
		colors.put(STRINGS[2], Color.green);
		colors.put(STRINGS[3], Color.cyan);

		BoundedShape piechart = new BoundedShape(innerBounds);
		for (String key : data.getValues().keySet()) {
			// This is the arc's extent, not its end, because Arc2D.Double takes a start and an
			// extent. Example: five keys at 10 with a total of 50 give slices of 72 degrees each,
			// starting at 0, 72, 144, 216 and 288.
			Double endAngle = (data.get(key) / data.total()) * 360.0;
			Arc2D.Double arc = new Arc2D.Double(innerBounds, startAngle, endAngle, Arc2D.PIE);

			NamedShape namedShape = new NamedShape(new GraphicStyle(colors.get(key), null, AlphaComposite
					.getInstance(AlphaComposite.SRC_OVER, 1.0f)), arc, key);

			piechart.addItem(namedShape);

			startAngle += endAngle;
		}

		piechart.setPath(ShapeUtils.toPath((Shape) outerBounds.clone()));
		piechart.setBounds((Shape) ShapeUtils.toPath(new Rectangle2D.Double(0.0, 0.0, 0.0, 0.0)));
		piechart.setOutline(ShapeUtils.toPath(ShapeUtils.bottomHandle((Shape) outerBounds.clone())));
		
		// startAngle is static and shared by every panel; resetting it makes the next click start
		// again at 0 degrees.
		startAngle = 0.0;
	}
	private DoubleValueMap data = new DoubleValueMap();
	private static Double startAngle = 0.0;

	private Map<String, Color> colors;
	private static Rectangle2D outerBounds = new Rectangle2D.Double(250.0, 179.0, 450.0, 450.0);
	/**
	 * The 290-unit square at (330, 259) shares its centre (475, 404) with the 450-unit outer
	 * square, which leaves an 80-unit margin.
	 */
	private static Rectangle2D innerBounds = new Rectangle2D.Double(330, 259, 290, 290);

	private static final String[] STRINGS;
	static {
		// Five passes fill entries 0 to 4 in order; the fifth pass breaks out and publishes the
		// array.
		String[] tmp = new String[5];
		int i = -1;
		
		while (true) {
			String encoded = "";
			char[] chars = encoded.toCharArray();
			for (int j = 0; j < chars.length; j++) {
				switch (j % 5) {
				case 0: chars[j] ^= 0x18; break;
				case 1: chars[j] ^= 0x7b; break;
				case 2: chars[j] ^= 0x64; break;
				case 3: chars[j] ^= 13; break;
				default: chars[j] ^= 0x2d;
				}
			}
			String s = new String(chars).intern();
			switch (i) {
				case 0: tmp[1] = s; i++; continue;
				case 1: tmp[2] = s; i++; continue;
				case 2: tmp[3] = s; i++; continue;
				case 3: tmp[4] = s; break;
				default: tmp[0] = s; i++; continue;
			}
			STRINGS = tmp;
			break;
		}
	}

}
