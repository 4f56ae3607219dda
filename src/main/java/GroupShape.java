/*
 * Holds a list of child EditableShapes and edits them as one unit. Each editing method builds an
 * AffineTransform and applies it to every PathPart of every child through setShape. It then
 * rebuilds the given parentShape's path, handle outline and bounds, mostly using ShapeUtils.
 * Painting draws the children first and, while flag is set, draws dashed gray selection geometry
 * on top. The children list is shared by reference through its getter and setter, while clone
 * copies each child.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

public class GroupShape extends EditableShape{

	private static final long serialVersionUID = -4542193332622861040L;
	/**
	 * Stays null after the three-argument constructor, so setChildren must be called before paint
	 * or any edit method iterates it.
	 */
	private List<EditableShape> children = null;
	
	public GroupShape(){
		children = new ArrayList<EditableShape>();
	}
	
	public GroupShape(Ellipse2D outline, Ellipse2D bounds,
			AffineTransform transform) {
		super(outline, bounds, transform);		
	}
	
	@Override
	public void paint(Graphics g, EditableShape parentShape) {
		Graphics2D g2d = (Graphics2D)g;
		// Children are painted in list order, so later ones appear on top; each child receives
		// itself as its parentShape.
		for(EditableShape shape : children){
			shape.paint(g2d, shape);
		}
		if(flag){
			// Dashed selection stroke: 2.5 wide, 3 units drawn and 3 skipped, round joins, miter
			// limit 3.5.
			g2d.setStroke(new BasicStroke(2.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 3.5f, 
						new float[] { 3f, 3f }, 0.0f));
			g2d.setColor(Color.gray);
			g2d.draw(this.path);				
			g2d.draw(this.outline);	
			g2d.draw(this.bounds);	
		}
	}

	@Override
	public void transform(AffineTransform t) {
		// Applies t directly to each child part, then to the group's path in place; outline and
		// bounds are replaced by transformed copies.
		for(EditableShape shape : children){
			for(PathPart part : shape.getItems()){
				part.setShape(t.createTransformedShape(part.getShape()));
			}
		}
		path.transform(t);
		outline = t.createTransformedShape(outline);
		bounds = t.createTransformedShape(bounds);
	}
	
	@Override
	public void stretch(EditableShape parentShape, double x, double y){
		
		// Bounds only follow the drag offset; they are not scaled like the path.
		AffineTransform translateTr = new AffineTransform();
		translateTr.translate(x, y);
		parentShape.setBounds(translateTr.createTransformedShape(parentShape.getBounds()));
		
		Path2D.Double p1 = (Path2D.Double)parentShape.getPath();		
		// Four-slot buffer that collectPoints fills with the path's points; slots 0, 1 and 2 are
		// used below as the pivot corner, the edge direction point and the dragged corner.
		Point2D.Double[] pc = new Point2D.Double[]{new Point2D.Double(), new Point2D.Double(), new Point2D.Double(), new Point2D.Double()};
		ShapeUtils.collectPoints(p1.getPathIterator(null), pc);
		
		//Create a new path using x and y
		Path2D.Double p2 = new Path2D.Double();
		// Target point: the dragged corner pc[2] moved by (x, y).
		p2.moveTo(pc[2].getX() + x, pc[2].getY() + y);
		
		//Get angle of this new line in and affine transformations for quadrant 0
		double angle = ShapeUtils.quadrant(pc[0], pc[1]);
		AffineTransform tMap = new AffineTransform();
		tMap.rotate(-angle, pc[0].getX(), pc[0].getY());						
		p1 = (Path2D.Double)p1.createTransformedShape(tMap);
		p2 = (Path2D.Double)p2.createTransformedShape(tMap);
		ShapeUtils.collectPoints(p1.getPathIterator(null), pc);
		
		double scaleX = 0, scaleY = 0;
		// Ratio of the new to the old distance from pc[0] on each axis; the 1e-7 term keeps a
		// zero-width edge from dividing by zero. Example: pc[0]=(0,0), pc[2]=(100,50), target
		// (150,50) gives scaleX about 1.5 and scaleY about 1.
		scaleX = (p2.getCurrentPoint().getX() - pc[0].getX())/(pc[2].getX() - pc[0].getX() + 0.0000001);
		scaleY = (p2.getCurrentPoint().getY() - pc[0].getY())/(pc[2].getY() - pc[0].getY() + 0.0000001);
						
		//Transfomations for stretching
		AffineTransform movedTr = new AffineTransform();
		// Translating by pc[0]*(1-s) after scaling by s keeps pc[0] fixed: x' = s*x + x0*(1-s),
		// which equals x0 when x = x0.
		movedTr.translate(pc[0].getX() * (1 - scaleX), pc[0].getY() * (1 - scaleY));
		movedTr.scale(scaleX, scaleY);
		p1 = (Path2D.Double)p1.createTransformedShape(movedTr);
		
		AffineTransform angleTr = new AffineTransform();
		angleTr.rotate(angle, pc[0].getX(), pc[0].getY());						
		
		// One transform made of rotate(angle), the fixed-point scale and rotate(-angle), so the
		// children get unrotate, scale and rerotate in a single step.
		AffineTransform resultTr = new AffineTransform();
		resultTr.rotate(angle, pc[0].getX(), pc[0].getY());
		resultTr.translate(pc[0].getX() * (1 - scaleX), pc[0].getY() * (1 - scaleY));
		resultTr.scale(scaleX, scaleY);
		resultTr.rotate(-angle, pc[0].getX(), pc[0].getY());
		// Rotates the scaled path back to the group's original orientation.
		p1 = (Path2D.Double)p1.createTransformedShape(angleTr);

		//Transform all nested elements		
		List<PathPart> items = null;
		for(EditableShape shape : children){
			items = shape.getItems();						
			for(PathPart path : items){				
				path.setShape(resultTr.createTransformedShape(path.getShape()));				
			}
		}
		
		parentShape.setPath(p1);
		
		//Transform handle
		ShapeUtils.collectPoints(p1.getPathIterator(null), pc);
		
		// 20 by 20 circle centred 20 units above the midpoint of the pc[0]-pc[1] edge, before
		// rotation.
		Ellipse2D.Double handle = new Ellipse2D.Double((pc[0].getX() + pc[1].getX())/2 - 10,
				((pc[0].getY() + pc[1].getY())/2) - 30, 20, 20);
		
		AffineTransform transformEllipse = new AffineTransform();

		//Orient the handle depending on the angle and on the position of the third point
		if ((angle >= 0 && angle <= Math.PI/2) || (angle >= 3*Math.PI/2 && angle <= 2*Math.PI)){		
			if(pc[2].getY() > pc[1].getY()){
				transformEllipse.rotate(angle, (pc[0].getX() + pc[1].getX())/2, ((pc[0].getY() + pc[1].getY())/2));
			}
			else{
				transformEllipse.rotate(angle + Math.PI, (pc[0].getX() + pc[1].getX())/2, ((pc[0].getY() + pc[1].getY())/2));
			}
		}
		else{		
			if(pc[2].getY() > pc[1].getY()){
				transformEllipse.rotate(angle + Math.PI, (pc[0].getX() + pc[1].getX())/2, ((pc[0].getY() + pc[1].getY())/2));
			}
			else{
				transformEllipse.rotate(angle, (pc[0].getX() + pc[1].getX())/2, ((pc[0].getY() + pc[1].getY())/2));
			}
		}

		parentShape.setOutline(transformEllipse.createTransformedShape(handle));
		parentShape.setPath(p1);
			
	}

	@Override
	public void enlarge(EditableShape parentShape, double x, double y){
		AffineTransform resultTr = new AffineTransform();

		double xOffset = parentShape.getPath().getCurrentPoint().getX() - x;		
		double yOffset = parentShape.getPath().getCurrentPoint().getY() - y;	
		// The current-point terms cancel apart from the float rounding of -0.1f, leaving x' =
		// 1.1*(x - 0.1*xArg). Example: with xArg 100, a point at 200 maps to 1.1*190 = 209.
		resultTr.scale(1.1, 1.1);
		resultTr.translate(parentShape.getPath().getCurrentPoint().getX() * -0.1f, parentShape.getPath().getCurrentPoint().getY() * -0.1f);
		resultTr.translate(xOffset * 0.1, yOffset * 0.1);						
		
		Path2D.Double path = new Path2D.Double();
			for(EditableShape shp : children){
			List<PathPart> items = shp.getItems();
			for(PathPart p : items){
				path.reset();
				path.append(p.getShape().getPathIterator(null), false);
				path.transform(resultTr);		
				// The scratch path is reset for each part, so each part must receive its own copy
				// or every part would end up sharing one path object.
				p.setShape((Path2D)path.clone());				
			}				
		}	
								
			
		Path2D.Double p = new Path2D.Double();
		p.append(parentShape.getPath().getPathIterator(null), false);
		p.transform(resultTr);
		parentShape.setPath(p);
		
		// Bounds and the new path are passed to scaledShape with mode 1 here and mode 2 in shrink
		// and in the type 1 case of align.
		Shape tmp = resultTr.createTransformedShape(parentShape.getBounds());
		// The handle is rebuilt from the new path rather than transformed, so it keeps its fixed
		// size.
		parentShape.setOutline(ShapeUtils.toPath(ShapeUtils.rotatedHandle(p)));
		parentShape.setBounds(ShapeUtils.toPath(ShapeUtils.scaledShape(p, tmp, 1)));
	}
	
	@Override
	public void shrink(EditableShape parentShape, double x, double y){
		AffineTransform resultTr = new AffineTransform();

		double xOffset = parentShape.getPath().getCurrentPoint().getX() - x;		
		double yOffset = parentShape.getPath().getCurrentPoint().getY() - y;	
		resultTr.scale(1.1, 1.1);
		resultTr.translate(parentShape.getPath().getCurrentPoint().getX() * -0.1f, parentShape.getPath().getCurrentPoint().getY() * -0.1f);
		resultTr.translate(xOffset * 0.1, yOffset * 0.1);
		try {
			// Inverts the same 10% step that enlarge builds, so shrink followed by enlarge with
			// the same point returns to the start. A 1.1 scale is always invertible, so the catch
			// branch is not reached in practice.
			resultTr = resultTr.createInverse();
		} catch (NoninvertibleTransformException e) {
			e.printStackTrace();
		}
		
		Path2D.Double path = new Path2D.Double();
		
			for(EditableShape shp : children){
			List<PathPart> items = shp.getItems();
			for(PathPart p : items){
				path.reset();
				path.append(p.getShape().getPathIterator(null), false);
				path.transform(resultTr);		
				p.setShape((Path2D)path.clone());				
			}				
		}			
			
		Path2D.Double p = new Path2D.Double();
		p.append(parentShape.getPath().getPathIterator(null), false);
		p.transform(resultTr);
		parentShape.setPath(p);
		
		Shape tmp = resultTr.createTransformedShape(parentShape.getBounds());		
		parentShape.setOutline(ShapeUtils.toPath(ShapeUtils.rotatedHandle(p)));
		parentShape.setBounds(ShapeUtils.toPath(ShapeUtils.scaledShape(p, tmp, 2)));	
	}
	
	@Override
	public void align(EditableShape parentShape){
        // Anchors are processed from last to first, and each one applies one 10% step to p, so the
        // steps compound.
        ArrayList<Anchor> al = AppContext.getInstance().getAnchors();
		Path2D.Double p = new Path2D.Double();		
		p.append(parentShape.getPath().getPathIterator(null), false);			
		
        for(int i = al.size()-1; i >= 0; i--){
            
		    Anchor pp = al.get(i);
		    double xOffset = p.getCurrentPoint().getX() - pp.getX();		
		    double yOffset = p.getCurrentPoint().getY() - pp.getY();		

		    // Type 1 anchors apply the inverted step (shrink); every other type applies the
		    // forward step (enlarge).
		    if(pp.getType() == 1){
				AffineTransform resultTr = new AffineTransform();
				resultTr.scale(1.1, 1.1);
				resultTr.translate(parentShape.getPath().getCurrentPoint().getX() * -0.1f, parentShape.getPath().getCurrentPoint().getY() * -0.1f);
				resultTr.translate(xOffset * 0.1, yOffset * 0.1);
				try {
					resultTr = resultTr.createInverse();
				} catch (NoninvertibleTransformException e) {
					e.printStackTrace();
				}
				
				// Transforms p in place, so the next anchor starts from this result.
				p.transform(resultTr);

				Path2D.Double path = new Path2D.Double();							
					for(EditableShape shp : children){
					List<PathPart> items = shp.getItems();
					for(PathPart pt : items){
						path.reset();
						path.append(pt.getShape().getPathIterator(null), false);
						path.transform(resultTr);		
						pt.setShape((Path2D)path.clone());				
					}				
				}				

								
				Shape tmp = resultTr.createTransformedShape(parentShape.getBounds());
				parentShape.setBounds(ShapeUtils.toPath(ShapeUtils.scaledShape(p, tmp, 2)));
			}			
			else  {
				AffineTransform resultTr = new AffineTransform();
				resultTr.scale(1.1, 1.1);
				resultTr.translate(parentShape.getPath().getCurrentPoint().getX() * -0.1f, parentShape.getPath().getCurrentPoint().getY() * -0.1f);
				resultTr.translate(xOffset * 0.1, yOffset * 0.1);		
				p.transform(resultTr);
						
				Path2D.Double path = new Path2D.Double();					
					
					for(EditableShape shp : children){
					List<PathPart> items = shp.getItems();
					for(PathPart pt : items){
						path.reset();
						path.append(pt.getShape().getPathIterator(null), false);
						path.transform(resultTr);		
						pt.setShape((Path2D)path.clone());				
					}				
				}				

								
				Shape tmp = resultTr.createTransformedShape(parentShape.getBounds());
				parentShape.setBounds(ShapeUtils.toPath(ShapeUtils.scaledShape(p, tmp, 1)));
			}											
			// Path and handle are stored after every anchor, not once after the loop.
			parentShape.setPath(p);
			parentShape.setOutline(ShapeUtils.toPath(ShapeUtils.rotatedHandle(p)));		
		}											
	}

	
	@Override
	public void translateBetween(EditableShape parentShape, double x1, double y1, double x2, double y2){
		// Moves by destination minus source. Example: (10,10) to (15,20) shifts everything by
		// (5,10).
		double xOffset = x2 - x1;
		double yOffset = y2 - y1;
						
		AffineTransform resultTr = new AffineTransform();
		resultTr.translate(xOffset, yOffset);			
		
		Path2D.Double path = new Path2D.Double();
			for(EditableShape shp : children){
			List<PathPart> items = shp.getItems();
			for(PathPart  p : items){
				path.reset();
				path.append(p.getShape().getPathIterator(null), false);
				path.transform(resultTr);
				p.setShape((Path2D)path.clone());															
			}				
		}					
		
		Path2D.Double p = new Path2D.Double();
		p.append(parentShape.getPath().getPathIterator(null), false);
		p.transform(resultTr);							
		parentShape.setPath(p);												
		// Outline and bounds are moved by the same offset instead of being rebuilt, because a pure
		// translation keeps their shape.
		parentShape.setOutline(ShapeUtils.toPath(resultTr.createTransformedShape(parentShape.getOutline())));			
		parentShape.setBounds(ShapeUtils.toPath(resultTr.createTransformedShape(parentShape.getBounds())));
	}
	
	@Override
	public void translate(EditableShape parentShape, double x, double y){		
		AffineTransform resultTr = new AffineTransform();
		// Moves by the negated arguments, so x = 5 shifts the group 5 units to the left.
		resultTr.translate(-x, -y);					
		
		Path2D.Double path = new Path2D.Double();
			for(EditableShape shp : children){
			List<PathPart> items = shp.getItems();
			for(PathPart  p : items){
				path.reset();
				path.append(p.getShape().getPathIterator(null), false);
				path.transform(resultTr);
				p.setShape((Path2D)path.clone());															
			}				
		}								
		
		Path2D.Double p = new Path2D.Double();
		p.append(parentShape.getPath().getPathIterator(null), false);
		p.transform(resultTr);
		parentShape.setPath(p);												
		parentShape.setOutline(ShapeUtils.toPath(resultTr.createTransformedShape(parentShape.getOutline())));			
		parentShape.setBounds(ShapeUtils.toPath(resultTr.createTransformedShape(parentShape.getBounds())));
					
	}
	
	public List<EditableShape> getChildren() {
		// Returns the live list, so changes the caller makes affect this group directly.
		return children;
	}

	public void setChildren(List<EditableShape> children) {
		// Stores the caller's list without copying it.
		this.children = children;
	}
	
	@Override
	public Object clone(){
		// Children are cloned one by one, so editing the copy does not move the original's shapes.
		// The path is cloned, and flag is cleared so the copy is not drawn as selected.
		EditableShape shape = (GroupShape)super.clone();
		List<EditableShape> children = new ArrayList<EditableShape>();
		for(EditableShape child : this.children){
			children.add((EditableShape)child.clone());
		}
		
		((GroupShape)shape).setChildren(children);
		
		((GroupShape)shape).setPath((Path2D)this.path.clone());	
		((GroupShape)shape).setFlag(false);	
		return shape;
	}

	/**
	 * Start and end points are the inherited fields; none of the edit methods in this class
	 * changes them.
	 */
	@Override
	public Point getStartPoint() {
		return startPoint;
	}

	@Override
	public void setStartPoint(Point startPoint) {
		this.startPoint = startPoint;
	}

	@Override
	public Point getEndPoint() {
		return endPoint;
	}

	@Override
	public void setEndPoint(Point endPoint) {
		this.endPoint = endPoint;
	}

}
