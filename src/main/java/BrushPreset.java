/*
 * A toggle button holding one brush setting: size, opacity, spacing, density and a foreground and
 * background color. The full constructor also draws a small grid picture of the brush size as the
 * button's icon. Everything else reads or replaces the stored values, and none of those setters
 * redraw the icon.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class BrushPreset extends ToolbarToggleButton
{
  private static final long serialVersionUID = 9070411386997150155L;
  private byte size;
  private float opacity;
  private int spacing;
  private byte density;
  private Color foreground;
  private Color background;

  /**
   * Leaves every value at zero or null and sets no icon, so callers must fill it in with setAll or
   * the single setters.
   */
  public BrushPreset()
  {
  }

  /**
   * Stores all six values first, then builds the icon from the given size, so the picture matches
   * the size held at construction.
   */
  public BrushPreset(byte size, float opacity, int spacing, byte density, Color foreground, Color background)
  {
    this.size = size;
    this.opacity = opacity;
    this.spacing = spacing;
    this.density = density;
    this.foreground = foreground;
    this.background = background;
    // Type 6 is BufferedImage.TYPE_4BYTE_ABGR, so the 20 by 20 canvas starts fully transparent and
    // only the grid strokes show.
    BufferedImage image = new BufferedImage(20, 20, 6);
    Graphics2D graphics = image.createGraphics();
    graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    graphics.setColor(Color.blue);
    // The grid is drawn in blue across the full 20 by 20 canvas, with the brush size boxed as a
    // Byte.
    GridRenderer.drawGrid(Byte.valueOf(size), 4, 20, 20, graphics);
    // The graphics context is released before the image is wrapped as the button icon.
    graphics.dispose();
    setIcon(new ImageIcon(image));
  }

  /**
   * Replaces all six values but keeps the icon drawn at construction, even when the size changes.
   */
  public void setAll(byte size, float opacity, int spacing, byte density, Color foreground, Color background)
  {
    this.size = size;
    this.opacity = opacity;
    this.spacing = spacing;
    this.density = density;
    this.foreground = foreground;
    this.background = background;
  }

  /**
   * Updates only the size and both colors; opacity, spacing and density keep their current values.
   */
  public void setSizeAndColors(byte size, Color foreground, Color background)
  {
    this.size = size;
    this.foreground = foreground;
    this.background = background;
  }

  public byte getBrushSize()
  {
    return this.size;
  }

  public void setBrushSize(byte size)
  {
    this.size = size;
  }

  public float getOpacity()
  {
    return this.opacity;
  }

  public void setOpacity(float opacity)
  {
    this.opacity = opacity;
  }

  public int getSpacing()
  {
    return this.spacing;
  }

  public void setSpacing(int spacing)
  {
    this.spacing = spacing;
  }

  public byte getDensity()
  {
    return this.density;
  }

  public void setDensity(byte density)
  {
    this.density = density;
  }

  public Color getForegroundColor()
  {
    return this.foreground;
  }

  public void setForegroundColor(Color foreground)
  {
    this.foreground = foreground;
  }

  public Color getBackgroundColor()
  {
    return this.background;
  }

  public void setBackgroundColor(Color background)
  {
    this.background = background;
  }
}
