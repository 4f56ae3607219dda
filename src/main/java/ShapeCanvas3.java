import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An editable shape made of several path parts, each drawn with its own stroke.
 */
public class ShapeCanvas3 extends EditableShape {

	private static final long serialVersionUID = 6951274715222858413L;

	/**
	 * Method paint draws every part; when the flag is set, the path, outline and
	 * bounds are also drawn dashed in gray.
	 *
	 * @param g
	 */
	@Override
	public void paint(Graphics g, EditableShape s) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setColor(items.get(0).getStyle().getColor());
		g2.setComposite(items.get(0).getStyle().getComposite());
		for (Iterator<PathPart> iter = items.iterator(); iter.hasNext();) {
			PathPart mp = iter.next();
			g2.setStroke(mp.getStyle().getStroke());
			g2.draw(mp.getShape());
		}

		if (flag) {
			g2.setStroke(new BasicStroke(2.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 3.5f, new float[] { 3,
					3 }, 0.0f));
			g2.setColor(Color.gray);
			g2.draw(path);
			g2.draw(outline);
			g2.draw(bounds);
		}
	}

	@Override
	public Object clone() {
		//Clone each part with a copy of its shape
		ShapeCanvas3 c = new ShapeCanvas3();
		List<PathPart> parts = new ArrayList<PathPart>();
		for (Iterator<PathPart> iter = getItems().iterator(); iter.hasNext();) {
			PathPart mp = iter.next();
			Shape s = mp.getShape();
			PathPart m = new PathPart();
			m.setStyle(mp.getStyle());
			if (s instanceof Line2D) {
				m.setShape((Shape) ((Line2D) s).clone());
			} else if (s instanceof Arc2D) {
				m.setShape((Shape) ((Arc2D) s).clone());
			} else if (s instanceof Path2D) {
				m.setShape((Shape) ((Path2D) s).clone());
			} else if (s instanceof Rectangle2D) {
				m.setShape((Shape) ((Rectangle2D) s).clone());
			} else if (s instanceof Ellipse2D) {
				m.setShape((Shape) ((Ellipse2D) s).clone());
			}
			parts.add(m);
		}
		c.setItems(parts);
		//outline
		if (outline != null) {
			c.setOutline((Shape) ShapeUtils.toPath(getOutline()).clone());
		}
		//bounds
		if (bounds != null) {
			c.setBounds((Shape) ShapeUtils.toPath(getBounds()).clone());
		}
		//path
		if (path != null) {
			c.setPath((Path2D) getPath().clone());
		}
		return c;
	}

}
