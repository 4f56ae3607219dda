/*
 * Static helpers for a drawing program: angle and intersection math, handle and outline shapes,
 * unit scaling, rectangle and image clipping, extreme-point search over drawings, number
 * formatting and file naming. The angle helpers feed the handle builders; rotatedHandle reads the
 * first four path points through collectPoints and turns a small circle with angleOf. TOKENS is
 * filled once by decode when the class loads; the unit methods compare or append its entries, and
 * uniqueFileName uses one as a suffix. The min and max finders scan the four corners each Drawing
 * reports. TOKENS is assigned only in the static initializer.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShapeUtils {
	/**
	 * Entries are tested in pairs by the unit lookups (0/7, 3/6, 1/5, 2/4); appendUnit and
	 * unitCode use only 0 to 3, and uniqueFileName uses 8 as its suffix.
	 */
	private static final String[] TOKENS;

	static {
		String[] encoded = {"", "", "", "", "", "", "", "", ""};
		TOKENS = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			// Decoded in order, so TOKENS[n] always corresponds to encoded[n].
			TOKENS[n] = decode(encoded[n]);
		}
	}

	// Reverses the XOR masking applied to the string table
	private static String decode(String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			// The mask depends only on position modulo 5, so characters 0, 5, 10 and so on share
			// one mask; XOR with the same mask twice restores a character.
			switch (i % 5) {
			case 0:
				mask = 94;
				break;
			case 1:
				mask = 54;
				break;
			case 2:
				mask = 82;
				break;
			case 3:
				mask = 52;
				break;
			default:
				mask = 63;
				break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		// Interning makes equal decoded strings share one instance.
		return new String(chars).intern();
	}

	/**
	 * Sign is +1 only when l1 and l3 share a y value, l1 is not right of l3, and l2 has greater y
	 * than l3; otherwise the angle from angleBetween, with l2 and l3 swapped, is negated.
	 */
	public static double orientedAngle(Point2D l1, Point2D l2, Point2D l3){
		double sign = -1;
		if(l1.getY() == l3.getY()){
			if(l1.getX() <= l3.getX()){
				if (l2.getY() >  l3.getY()){
					sign = 1;
				}
			}
		}
		return sign * angleBetween(l1, l3, l2);
	}
	

	public static double angleBetween(Point2D l1, Point2D l2, Point2D l3) {

		// Negating the y difference turns a downward-growing y axis into a math angle; quadrant
		// adds 0, 180 or 360 degrees. Example: l1=(0,0), l2=(1,-1) gives 45; l3=(-1,-1) gives
		// -45+180=135, so the result is 90. Equal x values make the slope infinite and atan
		// returns ±90.
		double ang1 = Math.atan(-1*(l2.getY()-l1.getY()) / (l2.getX()-l1.getX())) * 180 / Math.PI + 180 * quadrant(l1, l2);
		double ang2 = Math.atan(-1*(l3.getY()-l1.getY()) / (l3.getX()-l1.getX())) * 180 / Math.PI + 180 * quadrant(l1, l3);
		
		return ang2 - ang1;
	}



	/**
	 * Returns 0 when l2 is not left of l1 and not below it in y, 1 whenever l2 is not right of l1,
	 * and 2 otherwise; a point equal to l1 returns 0 by the first test.
	 */
	public static Integer quadrant(Point2D l1, Point2D l2){
		if (l2.getX() >= l1.getX() && l2.getY() <= l1.getY()){
			return 0;
		}
		if (l2.getX() <= l1.getX() && l2.getY() <= l1.getY()){
			return 1;
		}
		if (l2.getX() <= l1.getX() && l2.getY() >= l1.getY()){
			return 1;
		}
		return 2;
	}

	/**
	 * Order of the two corners does not matter; width or height is zero when they share a
	 * coordinate.
	 */
	public static Rectangle2D boundingBox(Point a, Point b){
		double x, y, w, h;
		x = Math.min(a.getX(), b.getX());
		y = Math.min(a.getY(), b.getY());
		w = Math.abs(a.getX() - b.getX());
		h = Math.abs(a.getY() - b.getY());
		return new Rectangle2D.Double(x, y, w, h);
	}

	public static Path2D toPath(Shape shape) {
		Path2D path = new Path2D.Double();
		// false keeps the appended first segment as its own subpath.
		path.append(shape.getPathIterator(null), false);
		return path;
	}
	
	public static Shape topHandle(Shape poly){
		// A 20 by 20 circle centred horizontally over the integer bounds, with its top 30 above
		// them, leaving a 10-unit gap above the shape.
		Shape handle = new Ellipse2D.Double(poly.getBounds().getX()+(poly.getBounds().getWidth())/2 - 10, 
				poly.getBounds().getY() - 30, 
				20, 
				20);
		return handle;
	}


	public static Shape bottomHandle(Shape poly){
		// The circle's top-left corner sits on the bounds' bottom-right corner.
		Shape handle = new Ellipse2D.Double(poly.getBounds().getX()+poly.getBounds().getWidth(), poly.getBounds().getY()+poly.getBounds().getHeight(), 20, 20);
		return handle;
	}
	public static Shape rotatedHandle(Path2D shape) {
		Point2D.Double[] sPoints = new Point2D.Double[4];
		sPoints[0] = new Point2D.Double();
		sPoints[1] = new Point2D.Double();
		sPoints[2] = new Point2D.Double();
		sPoints[3] = new Point2D.Double();
		
		PathIterator iter = shape.getPathIterator(null);
		// The path needs at least four segments; the angle of the edge from point 0 to point 1
		// lies in (0, 2π].
		collectPoints(iter, sPoints);
		double angle = angleOf(sPoints[0], sPoints[1]);
		iter = shape.getPathIterator(null);
		collectPoints(iter, sPoints);
		
		// Placed like topHandle but relative to the midpoint of the first edge: centred on it and
		// 30 above.
		Shape handle = new Ellipse2D.Double((sPoints[0].getX()+sPoints[1].getX())/2 - 10, (sPoints[0].getY() + sPoints[1].getY())/2 - 30,
				20, 20);
		
		AffineTransform at = new AffineTransform();
		// Rotation is about the first edge's midpoint by angle or angle+π; which one is chosen
		// depends on whether point 2 has greater y than point 1, and the choice flips when the
		// angle lies between π/2 and 3π/2.
		if((angle >= 0 && angle <= Math.PI/2) || (angle >= 3*Math.PI/2 && angle <= 2*Math.PI)){
			if(sPoints[2].getY()>sPoints[1].getY()){
				at.rotate(angle, (sPoints[0].getX()+sPoints[1].getX())/2, (sPoints[0].getY()+sPoints[1].getY())/2);
			}
			else {
				at.rotate(angle+Math.PI, (sPoints[0].getX()+sPoints[1].getX())/2, (sPoints[0].getY()+sPoints[1].getY())/2);
			}
		}
		else if(sPoints[2].getY()>sPoints[1].getY()){
			at.rotate(angle+Math.PI, (sPoints[0].getX()+sPoints[1].getX())/2, (sPoints[0].getY()+sPoints[1].getY())/2);
		}
		else {
			at.rotate(angle, (sPoints[0].getX()+sPoints[1].getX())/2, (sPoints[0].getY()+sPoints[1].getY())/2);
		}
		
		return at.createTransformedShape(handle);
	}
	

	public static Shape scaledShape(Path2D path, Shape shape, int offset){
		
		Point2D.Double[] sPoints = new Point2D.Double[4];
		sPoints[0] = new Point2D.Double();
		sPoints[1] = new Point2D.Double();
		sPoints[2] = new Point2D.Double();
		sPoints[3] = new Point2D.Double();
		
		PathIterator iter = path.getPathIterator(null);
		collectPoints(iter, sPoints);
		AffineTransform at = new AffineTransform();
		try {
			// Translate then scale maps p to 1.1p - 0.1*s2, which leaves point s2 fixed. Example:
			// s2=(100,50) sends (200,50) to (210,50).
			at.translate(sPoints[2].getX()*-.1f, sPoints[2].getY()*-.1f);
			at.scale(1.1f, 1.1f);
			// With offset 1 the inverse shrinks by 1/1.1 about the same point instead of growing.
			if(offset == 1)at = at.createInverse();
		} catch (NoninvertibleTransformException e) {
			e.printStackTrace();
		}
		return  at.createTransformedShape(shape);
	}

	public static Double strokeWidth(BasicStroke bs) {
		return null;
	}

	/**
	 * Takes the first coordinate pair of each of the next four segments and leaves the iterator
	 * advanced past them; points must hold at least four non-null entries. A close segment writes
	 * no coordinates, so the previous pair is repeated.
	 */
	public static void collectPoints(PathIterator iter, Point2D.Double[] points){
		final double[] coords = new double[6];
		for(int i=0;i<4;i++){
			iter.currentSegment(coords);
			points[i].setLocation(coords[0], coords[1]);
			iter.next();
		}
	}

	public static void collectPath(PathIterator iter, List<Point2D.Double> points){
		final double[] coords = new double[6];
		// Returns without adding anything unless the path starts with a move; collection stops at
		// the first segment that is not a straight line.
		if(iter.currentSegment(coords) != PathIterator.SEG_MOVETO) return;
		points.add(new Point2D.Double(coords[0], coords[1]));
		iter.next();
		while(iter.currentSegment(coords) == PathIterator.SEG_LINETO) {
			points.add(new Point2D.Double(coords[0], coords[1]));
			iter.next();
		}
	}

	/**
	 * Returns the direction from a to b in radians within (0, 2π]. A vertical pair gives π/2 when
	 * b has greater y, otherwise 3π/2, also when a equals b. Example: a=(0,0), b=(-1,1):
	 * atan(-1)=-π/4, b is left of a, so π-π/4=3π/4. A horizontal pair toward greater x gives 2π,
	 * because atan returns 0, which fails the positive test.
	 */
	public static double angleOf(Point2D.Double a, Point2D.Double b){
		double angle = 0.0;
		if(b.getX()==a.getX()) {
			if(b.getY()> a.getY()) return Math.PI / 2;
			return 3*Math.PI / 2;
		}
		else { 
			angle = Math.atan((b.getY() - a.getY())/(b.getX() - a.getX()));
			if(angle > 0 ){	
				if(b.getX()>a.getX()) return angle;
				return Math.PI + angle;
			} 
			if(b.getX() > a.getX()) return 2* Math.PI + angle;

			return Math.PI + angle;
		}
	}
	
	/**
	 * Same branches as angleOf, with the slope and result rounded to float.
	 */
	public static float angleOfFloat(Point2D.Float a, Point2D.Float b){
		float angle = 0.0f;
		if(b.getX()==a.getX()) {
			if(b.getY()> a.getY()) return (float) (Math.PI / 2);
			return (float) (3*Math.PI / 2);
		}
		else { 
			angle = (float) Math.atan((float)((b.getY() - a.getY())/(b.getX() - a.getX())));
			if(angle > 0 ){	
				if(b.getX()>a.getX()) return angle;
				return (float) (Math.PI + angle);
			} 
			if(b.getX() > a.getX()) return (float) (2* Math.PI + angle);

			return (float) (Math.PI + angle);
		}
	}

	// Solve x1+fk*(x2-x1) = x3+ek*(x4-x3)
	// y1+fk*(y2-y1) = y3+ek*(y4-y3)
	public static boolean solveIntersection(double x1, double y1, double x2, double y2,
			double x3, double y3, double x4, double y4,
			Point2D.Double result){

		// Zero for parallel lines or a zero-length segment; result is then left untouched. The
		// lines are treated as unbounded. Example: (0,0)-(2,2) with (0,2)-(2,0): dem=8, nume1=8,
		// nume2=-8, giving (1,1).
		double dem = (y2-y1)*(x4-x3)-(y4-y3)*(x2-x1);
		if(dem == 0) return false;

		double nume1 = (x2-x1)*(x4-x3)*(y3-y1)+(y2-y1)*(x4-x3)*x1-(y4-y3)*(x2-x1)*x3;
		double nume2 = (y2-y1)*(y4-y3)*(x3-x1)+(x2-x1)*(y4-y3)*y1-(x4-x3)*(y2-y1)*y3;
		result.setLocation(nume1/dem, nume2/(-1*dem));
		return true;
	}

	public static 	float unitScale(String unitString){
		// A null unitString throws NullPointerException from compareTo. Scales derive from screen
		// dots per inch; at 96 they are about 37.8, 3.78, 1 and 96 per unit; unmatched strings
		// give 1.
		if(unitString.compareTo(TOKENS[0]) == 0 || unitString.compareTo(TOKENS[7]) == 0){
			return Toolkit.getDefaultToolkit().getScreenResolution()/2.54f;
		}
		else if(unitString.compareTo(TOKENS[3]) == 0 || unitString.compareTo(TOKENS[6]) == 0){
			return Toolkit.getDefaultToolkit().getScreenResolution()/25.4f;
		}
		else if(unitString.compareTo(TOKENS[1]) == 0 || unitString.compareTo(TOKENS[5]) == 0){
			return 1.0f;
		}
		else if(unitString.compareTo(TOKENS[2]) == 0 || unitString.compareTo(TOKENS[4]) == 0){
			return Toolkit.getDefaultToolkit().getScreenResolution();
		}
		return 1;
	}

	public static float unitScaleOr(String unitString, float defaultUnitScale){
		// Same table as unitScale, except that an unmatched string returns the caller's default.
		if(unitString.compareTo(TOKENS[0]) == 0 || unitString.compareTo(TOKENS[7]) == 0){
			return Toolkit.getDefaultToolkit().getScreenResolution()/2.54f;
		}
		else if(unitString.compareTo(TOKENS[3]) == 0 || unitString.compareTo(TOKENS[6]) == 0){
			return Toolkit.getDefaultToolkit().getScreenResolution()/25.4f;
		}
		else if(unitString.compareTo(TOKENS[1]) == 0 || unitString.compareTo(TOKENS[5]) == 0){
			return 1.0f;
		}
		else if(unitString.compareTo(TOKENS[2]) == 0 || unitString.compareTo(TOKENS[4]) == 0){
			return Toolkit.getDefaultToolkit().getScreenResolution();
		}
		return defaultUnitScale;
	}


	public static double convertUnit(double resolution, double value, int fromUnit){
		// Divides by resolution where unitScale multiplies by it. Example: resolution 96 and value
		// 96 give 2.54 for code 0, 25.4 for code 1 and 1 for code 3; code 2 returns the value
		// unchanged, and any other code returns 0.0.
		switch(fromUnit){
		case 0:
			return value * 2.54 / resolution;
		case 1:
			return value * 25.4 / resolution;
		case 2:
			return value;
		case 3:
			return value/resolution;
		}
		return 0.0;
	}

	/**
	 * Truncates rather than rounds to dec digits after the point, padding with zeros. Examples:
	 * 3.14159 with 2 gives "3.14", 2.5 with 3 gives "2.500", and dec 0 gives "3" because the
	 * trailing point is removed.
	 */
	public static String formatNumber(double number, int dec){
		String numStr = Double.toString(number);
		StringBuffer numStrBuff = new StringBuffer();
		int i = 0;
		for(i=0; i< numStr.length(); i++){
			if(numStr.charAt(i) != '.'){
				numStrBuff.append(numStr.charAt(i));
			}
			else { numStrBuff.append(numStr.charAt(i)); i++; break; }
		}

		for(int j =i; j<i+dec; j++){
			if(j < numStr.length()) {
				numStrBuff.append(numStr.charAt(j));
			}
			else {
				numStrBuff.append('0');
			}
		}

		if(numStrBuff.charAt(numStrBuff.length() - 1) == '.'){
			numStrBuff.deleteCharAt(numStrBuff.length() -1);
		}
		return numStrBuff.toString();
	}
	public static Shape circleAt(Point2D.Float point, int r) {
		// r/2 is integer division, so an odd r shifts the circle: r=5 spans x-2 to x+3.
		return new Ellipse2D.Double(point.getX() - r/2, point.getY() -r/2, r, r);
	}
	
	public static Shape circleAtDouble(Point2D.Double point, int r) {
		return new Ellipse2D.Double(point.getX() - r/2, point.getY() -r/2, r, r);
	}

	public static BufferedImage cropImage(BufferedImage img, Rectangle rect, Point pt, int w, int h) {
		// The right and bottom edges are taken before x and y are clamped, so clamping keeps the
		// original far edge. Example: x=-5, width=20, w=100 gives x=0 and width 15.
		int rx = rect.x + rect.width;
		int ry = rect.y + rect.height;
		if(rect.x <0) rect.x = 0;
		if(rect.y <0) rect.y = 0;
		if(rx > w) rect.width = w - rect.x; else rect.width = rx - rect.x;
		if(ry >h) rect.height = h - rect.y; else rect.height = ry - rect.y;
		// rect and pt are both modified in place; null means no overlap remains. getSubimage
		// shares pixel data with img.
		if(rect.height <= 0 || rect.width <= 0) return null;
		pt.x = rect.x;
		pt.y =rect.y;
		return img.getSubimage(rect.x, rect.y, rect.width, rect.height);
	}

	public static Rectangle unionRect(Rectangle r1, Rectangle r2){
		Rectangle ret = new Rectangle();;
		// The union grows one unit on every side. Example: (0,0,10,10) and (5,5,10,10) give x=-1
		// and width 17, spanning -1 to 16.
		ret.x = Math.min(r1.x, r2.x) - 1;
		ret.y = Math.min(r1.y, r2.y) - 1;
		ret.width = Math.max(r1.x + r1.width, r2.x + r2.width) - ret.x + 1;
		ret.height = Math.max(r1.y + r1.height, r2.y + r2.height) - ret.y + 1;
		return ret;
	}
	
	public static Rectangle2D.Float handleRect(Point2D.Float point) {
		// A 12 by 12 square centred on the point.
		return new Rectangle2D.Float((float) point.getX() - 6, (float) point.getY() - 6, 12, 12);
	}
	
	public static String appendUnit(String num, int code){
		// Codes 0 to 3 pick TOKENS 0, 3, 1, 2; any other code returns null.
		switch(code){
		case 0:
			return num + TOKENS[0];
		case 1:
			return num + TOKENS[3];
		case 2:
			return num + TOKENS[1];
		case 3:
			return num + TOKENS[2];
		}
		return null;
	}

	public static byte unitCode(String unit){
		// Null and unmatched units both give 0, so appendUnit with this code reproduces the unit
		// for TOKENS 0 to 3.
		if(unit == null) return (byte) 0;
		if(unit.equals(TOKENS[3]))return (byte) 1;
		if(unit.equals(TOKENS[1])) return (byte) 2;
		if(unit.equals(TOKENS[2])) return (byte) 3;
		
		return (byte) 0;
	}
	
	public static boolean isKnownType(Drawing drawing) {
		// Any Drawing that is not a ShapeDrawing counts as known; a ShapeDrawing counts only as
		// one of the listed subclasses.
		if(!(drawing instanceof ShapeDrawing)) return true;
		if( drawing instanceof LineShape) return true;
		if(drawing instanceof RectangleShape) return true;
		if(drawing instanceof EllipseShape) return true;
		if(drawing instanceof PolygonShape) return true;
		if(drawing instanceof ArcShape) return true;
		if(drawing instanceof CurveShape) return true;
		return false;
	}

	
	public static Point2D.Float minYPoint(ArrayList<Drawing> drawings){
		// Fewer than two drawings return null. The first drawing seeds the minimum and is scanned
		// again; strict comparison keeps the earliest point on ties.
		if(drawings.size()<=1) return null;
		Point2D.Float min = new Point2D.Float();
		Point2D.Float tmin = minYOf(drawings.get(0));
		min.setLocation(tmin.getX(), tmin.getY());
		for(Drawing drawing: drawings){
			tmin = minYOf(drawing);
			if(min.getY()>tmin.getY()){
				min.setLocation(tmin.getX(), tmin.getY());
			}
		}
		return min;
	}
	
	public static Point2D.Float minYOf(Drawing drawing){
		Point2D.Float min = new Point2D.Float();
		// getCorners must return at least four points; only the first four are read.
		Point2D.Float[] pts2f = drawing.getCorners();
		min.setLocation(pts2f[0].getX(), pts2f[0].getY());
		for(int i=0;i<4;i++){
			if(min.getY() > pts2f[i].getY()){
				min.setLocation(pts2f[i].getX(), pts2f[i].getY());
			}
		}
		return min;
	}
	
	public static Point2D.Float maxYPoint(ArrayList<Drawing> drawings){
		// Same scheme as minYPoint, keeping the greatest y.
		if(drawings.size()<=1) return null;
		Point2D.Float max = new Point2D.Float();
		Point2D.Float tmax = maxYOf(drawings.get(0));
		max.setLocation(tmax.getX(), tmax.getY());
		for(Drawing drawing: drawings){
			tmax = maxYOf(drawing);
			if(max.getY()<tmax.getY()){
				max.setLocation(tmax.getX(), tmax.getY());
			}
		}
		return max;
	}
	
	public static Point2D.Float maxYOf(Drawing drawing){
		Point2D.Float max = new Point2D.Float();
		Point2D.Float[] pts2f = drawing.getCorners();
		max.setLocation(pts2f[0].getX(), pts2f[0].getY());
		for(int i=0;i<4;i++){
			if(max.getY() < pts2f[i].getY()){
				max.setLocation(pts2f[i].getX(), pts2f[i].getY());
			}
		}
		return max;
	}
	
	public static Point2D.Float minXPoint(ArrayList<Drawing> drawings){
		// Same scheme as minYPoint, comparing x.
		if(drawings.size()<=1) return null;
		Point2D.Float min = new Point2D.Float();
		Point2D.Float tmin = minXOf(drawings.get(0));
		min.setLocation(tmin.getX(), tmin.getY());
		for(Drawing drawing: drawings){
			tmin = minXOf(drawing);
			if(min.getX()>tmin.getX()){
				min.setLocation(tmin.getX(), tmin.getY());
			}
		}
		return min;
	}
	
	public static Point2D.Float minXOf(Drawing drawing){
		Point2D.Float min = new Point2D.Float();
		Point2D.Float[] pts2f = drawing.getCorners();
		min.setLocation(pts2f[0].getX(), pts2f[0].getY());
		for(int i=0;i<4;i++){
			if(min.getX()>pts2f[i].getX()){
				min.setLocation(pts2f[i].getX(), pts2f[i].getY());
			}
		}
		return min;
	}
	
	public static Point2D.Float maxXPoint(ArrayList<Drawing> drawings){
		// Same scheme as minYPoint, keeping the greatest x.
		if(drawings.size()<=1) return null;
		Point2D.Float max = new Point2D.Float();
		Point2D.Float tmax = maxXOf(drawings.get(0));
		max.setLocation(tmax.getX(), tmax.getY());
		for(Drawing drawing: drawings){
			tmax = maxXOf(drawing);
			if(max.getX()<tmax.getX()){
				max.setLocation(tmax.getX(), tmax.getY());
			}
		}
		return max;
	}
	
	
	
	

	public static Point2D.Float maxXOf(Drawing drawing){
		Point2D.Float max = new Point2D.Float();
		Point2D.Float[] pts2f = drawing.getCorners();
		max.setLocation(pts2f[0].getX(), pts2f[0].getY());
		for(int i=0;i<4;i++){
			if(max.getX()<pts2f[i].getX()){
				max.setLocation(pts2f[i].getX(), pts2f[i].getY());
			}
		}
		return max;
	}

	public static boolean sameColor(Color color1, Color color2){
		// Compares all four RGBA components; the non-short-circuit & still yields a plain boolean.
		return color1.getRed()==color2.getRed()&color1.getGreen()==color2.getGreen()&color1.getBlue()==color2.getBlue() &color1.getAlpha()==color2.getAlpha();
	}
	
	public static String uniqueFileName(String path){
		// The base name is the current date and time in the default locale with spaces removed.
		String filename = DateFormat.getDateTimeInstance().format(new Date()).
				replaceAll(" ", "").replaceAll("", ""). replaceAll("", "");
		StringBuffer bins = new StringBuffer();
		bins.append(new File(path, filename).getPath());
		// Tries digits 0 to 9 and keeps the first for which base+digit+suffix does not exist; if
		// all ten exist, no digit is added.
		for(int i=0;i<10;i++){
			String obstr = bins.toString() + Integer.toString(i) + TOKENS[8];
			if(!(new File(obstr)).exists()) {
				bins.append(Integer.toString(i));
				break;
			}
		}
		bins.append(TOKENS[8]);
		return bins.toString();
	}
	public static String readAll(InputStream stream) throws IOException {
		StringBuffer stringBuffer = new StringBuffer();
		while (true) {
			try {
				// Each byte becomes one char from 0 to 255, so multi-byte encodings are not
				// decoded; the stream is left open for the caller.
				int i = stream.read();
				if (i != -1) {
					stringBuffer.append((char) i);
				} else {
					break;
				}
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}
		}
		return stringBuffer.toString();
	}
}
