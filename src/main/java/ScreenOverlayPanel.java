import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.Color;

import javax.swing.JPanel;

/**
 * ScreenOverlayPanel is the screen shade of a MainWindow: it covers the screen with its fill,
 * at its opacity, except for the mask area cut out of it, through which the screen shows.
 * While locked, no more areas are cut out.
 */
public class ScreenOverlayPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/** Switch that MainWindow reads when it places its buttons. */
	public static boolean overlayHidden;

	private final MainWindow owner;
	private final ColorDialog popupMenu;
	private Area maskArea = new Area();
	private Paint fillPaint = Color.black;
	private float opacity = 1.0f;
	private boolean locked;

	public ScreenOverlayPanel(MainWindow owner) {
		this.owner = owner;
		this.popupMenu = new ColorDialog(this);
		setOpaque(true);
	}

	public MainWindow getOwner() {
		return owner;
	}

	public ColorDialog getPopupMenu() {
		return popupMenu;
	}

	public Area getMaskArea() {
		return maskArea;
	}

	/** Cuts the area out of the shade: the window keeps only the rest of the screen. */
	public void setMaskArea(Area maskArea) {
		this.maskArea = maskArea;
		GraphicsDevice device = owner.getGraphicsConfiguration().getDevice();
		// Window.setShape needs per-pixel transparency; without it the window keeps its full shape
		// and only the painting leaves the mask out.
		if (device.isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.PERPIXEL_TRANSPARENT)) {
			Area shade = new Area(new Rectangle(0, 0, ScreenBuffer.width, ScreenBuffer.height));
			shade.subtract(maskArea);
			// Outside its shape the window has no pixels and takes no mouse events, so the screen
			// shows through. An empty mask sets null, the plain rectangle.
			owner.setShape(maskArea.isEmpty() ? null : shade);
		}
	}

	public void setFillPaint(Paint fillPaint) {
		this.fillPaint = fillPaint;
	}

	public float getOpacity() {
		return opacity;
	}

	public void setOpacity(float opacity) {
		this.opacity = opacity;
		GraphicsDevice device = owner.getGraphicsConfiguration().getDevice();
		// Window.setOpacity throws where translucency isn't supported, so it is only called then;
		// the field keeps the value either way.
		if (device.isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.TRANSLUCENT))
			owner.setOpacity(opacity);
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setPaint(fillPaint);
		// Uses the panel's size, while setMaskArea uses the screen size.
		Area shade = new Area(new Rectangle(0, 0, getWidth(), getHeight()));
		shade.subtract(maskArea);
		g2.fill(shade);
		g2.dispose();
	}
}
