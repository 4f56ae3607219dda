import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.Paint;

import javax.swing.JPanel;

/**
 * PaintCanvas is the cover sheet of an OverlayFrame: it fills the screen with its paint (a colour
 * or a texture image) and writes its text in the middle. Its alpha is the opacity of the frame.
 * The right mouse button opens its menu ContextMenu2 until the mouse handler is detached.
 */
public class PaintCanvas extends JPanel {

	private static final long serialVersionUID = 1L;

	/** Switches that OverlayFrame, ContextMenu2 and the dialogs read when they lay out. */
	public static boolean guard;
	public static boolean debug;
	public static boolean toggled;
	public static boolean altFlow;

	private final OverlayFrame frame;
	private final PopupMouseAdapter3 mouseHandler;
	private final ContextMenu2 popupMenu;
	private Paint paint = Color.black;
	private float alpha = 1.0f;
	private String text = "";
	private String fontName;
	private int fontStyle = Font.BOLD;
	private int fontSize = 60;
	private Color textColor = Color.red;

	public PaintCanvas(OverlayFrame frame) {
		this.frame = frame;
		this.popupMenu = new ContextMenu2(this);
		this.mouseHandler = new PopupMouseAdapter3(this);
		addMouseListener(mouseHandler);
	}

	/** The frame the sheet covers the screen with. */
	public OverlayFrame getConfig() {
		return frame;
	}

	public ContextMenu2 getPopupMenu() {
		return popupMenu;
	}

	/** Once the sheet is about to hide, the right button no longer opens the menu. */
	public void detachMouseHandler() {
		removeMouseListener(mouseHandler);
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setPaint(Paint paint) {
		this.paint = paint;
	}

	public float getAlpha() {
		return alpha;
	}

	/** Sets the opacity of the sheet: the frame lets the screen show through where supported. */
	public void setAlpha(float alpha) {
		this.alpha = alpha;
		GraphicsDevice device = frame.getGraphicsConfiguration().getDevice();
		// Without window translucency the alpha is still stored, but the frame stays opaque.
		if (device.isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.TRANSLUCENT))
			frame.setOpacity(alpha);
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	public void setFontStyle(int fontStyle) {
		this.fontStyle = fontStyle;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public void setTextColor(Color textColor) {
		this.textColor = textColor;
	}

	@Override
	protected void paintComponent(Graphics g) {
		// Works on a copy so that the paint and font set here do not leak into later painting; the
		// copy is disposed at the end.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setPaint(paint);
		g2.fillRect(0, 0, getWidth(), getHeight());
		// Null or empty text paints only the fill.
		if (text != null && !text.isEmpty()) {
			// A null font name gives the default logical font.
			g2.setFont(new Font(fontName, fontStyle, fontSize));
			g2.setColor(textColor);
			FontMetrics fm = g2.getFontMetrics();
			// Centres the text. x is half the spare width. y puts the baseline below the middle by
			// half the ascent: height 600 and ascent 40 give a baseline at 320.
			g2.drawString(text, (getWidth() - fm.stringWidth(text)) / 2, (getHeight() + fm.getAscent()) / 2);
		}
		g2.dispose();
	}
}
