import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Rectangle (type 1) or ellipse (type 2) spanned by its first and last point,
 * as OutlineBuilder recognises them in a freehand stroke. Mode 1 draws the
 * diagonals (the axes of an ellipse), mode 2 also the centre; count marks
 * are set on the sides, the text in the middle when it is switched on; a
 * smooth rectangle has round corners.
 */
public class ColorSpaceXyz extends PathElement implements FillableShape {

	private static final long serialVersionUID = -8208493102617755813L;

	/** The code of this kind in a saved project, as Drawing.read reads it. */
	static final short CODE = 96;

	private byte type;
	private byte count;
	private String text = "";
	private byte mode;
	private boolean optionChecked;
	private boolean smooth;

	public ColorSpaceXyz(Color color, byte strokeStyle, byte type, boolean filled, byte count, String text,
			byte mode, boolean optionChecked) {
		this.color = color;
		this.strokeStyle = strokeStyle;
		this.type = type;
		this.filled = filled;
		this.count = count;
		this.text = text;
		this.mode = mode;
		this.optionChecked = optionChecked;
	}

	public void setSmooth(boolean smooth) {
		this.smooth = smooth;
	}

	public void setCount(byte count) {
		this.count = count;
	}

	public void setText(String text) {
		// null becomes empty, since draw calls text.length() and writeSettings passes the text to
		// writeUTF.
		this.text = text == null ? "" : text;
	}

	public boolean isChecked() {
		return optionChecked;
	}

	/** Shows or hides the text in the middle. */
	public void setOptionChecked(boolean optionChecked) {
		this.optionChecked = optionChecked;
	}

	/** The fill colour: the line colour. */
	public Color getAccentColor() {
		return fillColor();
	}

	public byte getMode() {
		return mode;
	}

	private Rectangle2D.Float frame() {
		Rectangle2D.Float r = new Rectangle2D.Float();
		// setFrameFromDiagonal orders the corners, so the frame is the same whichever way the
		// stroke ran.
		r.setFrameFromDiagonal(points.get(0), points.get(points.size() - 1));
		return r;
	}

	@Override
	protected Shape outline() {
		if (points.size() < 2) {
			return null;
		}
		Rectangle2D.Float r = frame();
		// Type 2 is an ellipse; every other type is a rectangle.
		if (type == 2) {
			return new Ellipse2D.Float(r.x, r.y, r.width, r.height);
		}
		if (smooth) {
			// The corner arc is a quarter of the shorter side. Example: 80 x 40 gives arc 10.
			float arc = Math.min(r.width, r.height) / 4;
			return new RoundRectangle2D.Float(r.x, r.y, r.width, r.height, arc, arc);
		}
		return r;
	}

	@Override
	public void draw(Graphics g) {
		super.draw(g);
		if (points.size() < 2) {
			return;
		}
		Rectangle2D.Float r = frame();
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(paintColor(color));
		Point2D.Float tl = new Point2D.Float(r.x, r.y), tr = new Point2D.Float(r.x + r.width, r.y);
		Point2D.Float br = new Point2D.Float(r.x + r.width, r.y + r.height), bl = new Point2D.Float(r.x, r.y + r.height);
		float cx = (float) r.getCenterX(), cy = (float) r.getCenterY();
		// Modes build on each other: mode 2 draws the lines as well as the centre dot. An ellipse
		// gets its two axes instead of diagonals.
		if (mode >= 1) {
			if (type == 2) {
				g2.draw(new Line2D.Float(r.x, cy, r.x + r.width, cy));
				g2.draw(new Line2D.Float(cx, r.y, cx, r.y + r.height));
			} else {
				g2.draw(new Line2D.Float(tl, br));
				g2.draw(new Line2D.Float(tr, bl));
			}
		}
		if (mode >= 2) {
			// The dot is 6 pixels across, centred on the middle.
			g2.fill(new Ellipse2D.Float(cx - 3, cy - 3, 6, 6));
		}
		// Marks go only on rectangle sides, taken around from the top-left corner.
		if (type != 2) {
			drawTicks(g2, tl, tr, count);
			drawTicks(g2, tr, br, count);
			drawTicks(g2, br, bl, count);
			drawTicks(g2, bl, tl, count);
		}
		if (optionChecked && text.length() > 0) {
			// The text is centred horizontally. cy is its baseline, so it sits just above the
			// middle.
			g2.drawString(text, cx - g2.getFontMetrics().stringWidth(text) / 2f, cy);
		}
		g2.dispose();
	}

	@Override
	protected short code() {
		return CODE;
	}

	/** Writes the settings of the kind after those of every path element. */
	@Override
	protected void writeSettings(RandomAccessFile raf) throws IOException {
		// The order must match readSettings. writeUTF throws for text longer than 65535 encoded
		// bytes.
		raf.writeByte(type);
		raf.writeByte(count);
		raf.writeUTF(text);
		raf.writeByte(mode);
		raf.writeBoolean(optionChecked);
		raf.writeBoolean(smooth);
	}

	/** Reads what writeSettings wrote. */
	@Override
	protected void readSettings(RandomAccessFile raf, float scale) throws IOException {
		type = raf.readByte();
		count = raf.readByte();
		text = raf.readUTF();
		mode = raf.readByte();
		optionChecked = raf.readBoolean();
		smooth = raf.readBoolean();
	}
}
