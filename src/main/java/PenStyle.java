/*
 * Board subclass carrying a pen color and a style byte; it always reports itself opaque.
 */
import java.awt.Color;

public class PenStyle extends Board {
	private Color color;
	private byte style;
    private static final long serialVersionUID = 7551436482377361698L;
    
    public PenStyle(Color color, byte styleByte) {
		super();
		this.color = color;
		this.style = styleByte;
	}
    /**
     * Leaves color null and style zero.
     */
    public PenStyle() {
    	super();
    }
	@Override
	public Object clone() {
		Object obj = null;
		// The copy comes straight from Board's clone.
		return super.clone();
	}
	@Override
	public boolean isOpaque() {
		return true;
	}
	
	public Color getColor() {
		return color;
	}
	public void setColor(Color color) {
		this.color = color;
	}
	public byte getStyle() {
		return style;
	}
	// The style is only set through the constructor
	public void setStyle(byte style) {
	}
}
