import java.awt.Color;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;

/**
 * @overview 
 *  The line and fill style of a shape or a tool preset: its kind (solid
 *  colour, brush with a foreground and background colour, gradient), the
 *  colours, the gradient stops and the brush stroke
 */
public class Border2 implements Serializable, Cloneable {

	private static final long serialVersionUID = 2093870263375215463L;

	/** The kind of fill: 1 solid colour, 2 brush, 4 gradient, as the presets set it. */
	private byte type;
	/** The solid colour. */
	private Color color;
	/** The size or style index of the brush. */
	private byte index;
	private Color foreground;
	private Color background;
	/** The name of the style. */
	private String name;
	/** The direction of a gradient. */
	private byte direction;
	private Color[] colors;
	private float[] fractions;

	/** The brush stroke. */
	private float opacity;
	private int spacing;
	private int spacingY;
	private byte density;

	public Border2() {
	}

	/**
	 * @effects 
	 *  sets the whole style; of the gradient arrays the first count entries
	 *  are taken
	 */
	public void configure(byte type, Color color, byte index, Color foreground, Color background,
			String name, byte direction, Color[] colors, float[] fractions, int count) {
		this.type = type;
		this.color = color;
		this.index = index;
		this.foreground = foreground;
		this.background = background;
		this.name = name;
		this.direction = direction;
		// If either array is null both are cleared, so colors and fractions are always both null
		// or both set.
		if (colors == null || fractions == null) {
			this.colors = null;
			this.fractions = null;
		} else {
			// count must not exceed either array's length, or arraycopy throws. A count of 0 gives
			// empty arrays, which save writes as 0 and load reads back as null.
			this.colors = new Color[count];
			this.fractions = new float[count];
			System.arraycopy(colors, 0, this.colors, 0, count);
			System.arraycopy(fractions, 0, this.fractions, 0, count);
		}
	}

	/**
	 * @effects 
	 *  sets the brush stroke: opacity, the spacing of the dabs in x and y and
	 *  their density
	 */
	public void configureBrush(float opacity, int spacing, int spacingY, byte density) {
		this.opacity = opacity;
		this.spacing = spacing;
		this.spacingY = spacingY;
		this.density = density;
	}

	public byte getType() {
		return type;
	}

	public byte getFillType() {
		return type;
	}

	public Color getColor() {
		return color;
	}

	public byte getDirection() {
		return direction;
	}

	public String getName() {
		return name;
	}

	public byte getIndex() {
		return index;
	}

	public byte getToolSize() {
		return index;
	}

	public Color getForegroundColor() {
		return foreground;
	}

	public Color getFirstColor() {
		return foreground;
	}

	public Color getBackgroundColor() {
		return background;
	}

	public Color getSecondColor() {
		return background;
	}

	public Color[] getColors() {
		return colors;
	}

	public float[] getFractions() {
		return fractions;
	}

	public float getOpacity() {
		return opacity;
	}

	public int getSpacing() {
		return spacing;
	}

	public byte getDensity() {
		return density;
	}

	/** @return a copy that shares no array with this style */
	public Object copy() {
		try {
			Border2 b = (Border2) super.clone();
			// colors and fractions are only ever set together, so fractions is non-null here too.
			if (colors != null) {
				b.colors = colors.clone();
				b.fractions = fractions.clone();
			}
			return b;
		} catch (CloneNotSupportedException e) {
			// Cannot happen, since the class implements Cloneable.
			throw new InternalError(e);
		}
	}

	/**
	 * @effects 
	 *  writes the style to out, as load reads it
	 */
	public void save(RandomAccessFile out) throws IOException {
		out.writeByte(type);
		writeColor(out, color);
		out.writeByte(index);
		writeColor(out, foreground);
		writeColor(out, background);
		// A flag before each optional value lets null round-trip; load must read the fields in
		// exactly this order.
		out.writeBoolean(name != null);
		if (name != null) {
			out.writeUTF(name);
		}
		out.writeByte(direction);
		// The gradient is stored as a count followed by colour and fraction pairs.
		int count = colors == null ? 0 : colors.length;
		out.writeInt(count);
		for (int i = 0; i < count; i++) {
			writeColor(out, colors[i]);
			out.writeFloat(fractions[i]);
		}
		out.writeFloat(opacity);
		out.writeInt(spacing);
		out.writeInt(spacingY);
		out.writeByte(density);
	}

	/**
	 * @effects 
	 *  reads the style that save wrote; the stored sizes are kept, as the
	 *  elements keep theirs
	 */
	public void load(RandomAccessFile in, float scale) throws IOException {
		type = in.readByte();
		color = readColor(in);
		index = in.readByte();
		foreground = readColor(in);
		background = readColor(in);
		name = in.readBoolean() ? in.readUTF() : null;
		direction = in.readByte();
		int count = in.readInt();
		// A stored count of zero becomes null arrays, not empty ones.
		if (count == 0) {
			colors = null;
			fractions = null;
		} else {
			colors = new Color[count];
			fractions = new float[count];
			for (int i = 0; i < count; i++) {
				colors[i] = readColor(in);
				fractions[i] = in.readFloat();
			}
		}
		opacity = in.readFloat();
		spacing = in.readInt();
		spacingY = in.readInt();
		density = in.readByte();
	}

	static void writeColor(RandomAccessFile out, Color c) throws IOException {
		out.writeBoolean(c != null);
		if (c != null) {
			// getRGB keeps the alpha; readColor passes true so the alpha comes back.
			out.writeInt(c.getRGB());
		}
	}

	static Color readColor(RandomAccessFile in) throws IOException {
		return in.readBoolean() ? new Color(in.readInt(), true) : null;
	}
}
