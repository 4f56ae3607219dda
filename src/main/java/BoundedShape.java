/*
 * Decoration whose paint fills the inherited path, then fills each PathPart with that part's own
 * colour and composite, so later parts cover earlier ones. When the inherited flag is set, it
 * draws a dashed grey outline of path and bounds on top. Cloning rebuilds the part list and copies
 * the path, outline and bounds geometry.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BoundedShape extends Decoration {

    private static final long serialVersionUID = 8703429400469024518L;
    /**
     * Only stored and returned by the accessors; paint draws the inherited bounds, not this
     * rectangle.
     */
    private Rectangle2D bounds2;

    public BoundedShape(){
        super();
    }

    public BoundedShape(Rectangle2D rect){
        this.bounds2 = rect;
    }

    @Override
    public void paint(Graphics g, EditableShape shape){
        Graphics2D g2 = (Graphics2D) g;
        g2.setColor(super.color);
        g2.setComposite(composite);
        g2.fill(path);

        Iterator<PathPart> itera = items.iterator();
        while (itera.hasNext()) {
            PathPart part = itera.next();
            g2.setColor(part.getStyle().getColor());
            g2.setComposite(part.getStyle().getComposite());
            g2.fill(part.getShape());
        }

        if (!flag) return;
        // Stroke 2.5 pixels wide, with butt caps, round joins and a dash of 3 on, 3 off.
        g2.setStroke(new BasicStroke(2.5f, 0, 1, 3.5f, new float[] { 3.0f, 3.0f }, 0.0f));
        g2.setColor(Color.gray);
        g2.draw(path);
        g2.draw(bounds);
    }

    public Rectangle2D getBounds2(){
        return this.bounds2;
    }


    public void setBounds(Rectangle2D rect){
        this.bounds2 = rect;
    }



    @Override
    public Object clone(){
        BoundedShape that = new BoundedShape();
        List<PathPart> list = new ArrayList<>();

        Iterator<PathPart> itera1 = this.getItems().iterator();
        while (itera1.hasNext()) {
            PathPart part = itera1.next();
            Shape shape = part.getShape();
            PathPart part2 = new PathPart();
            part2.setStyle(part.getStyle());
            // Arcs keep their Arc2D type through the clone; every other non-null shape becomes a
            // path, and a null shape leaves the copy's shape unset.
            if (shape instanceof Arc2D) {
                part2.setShape((Shape) ((Arc2D) shape).clone());
            } else if (shape != null) {
                part2.setShape(ShapeUtils.toPath(shape));
            }
            list.add(part2);
        }

        that.setItems(list);
        // Decoration側
        if (path != null) that.setPath((Path2D) path.clone());
        // Assumes outline and bounds are Path2D instances; any other Shape makes these casts throw
        // ClassCastException.
        if (outline != null) that.setOutline((Shape) ((Path2D) outline).clone());
        if (bounds != null) that.setBounds((Shape) ((Path2D) bounds).clone());
        return that;
    }

}
