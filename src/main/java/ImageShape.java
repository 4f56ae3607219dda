/*
 * A drawable element that shows a bitmap as a rectangle with a position, a size in pixels, a
 * rotation angle and separate x and y scales. It also keeps the source's serialized bytes, a name
 * and an origin point. Hit tests, bounds, the handle, drawing and transforms all derive the four
 * corners from x, y, width times scaleX and height times scaleY, rotated about the top-left
 * corner. Its state is written to and read from a RandomAccessFile in one fixed field order.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import javax.imageio.ImageIO;

public class ImageShape extends DrawableElement
{
  private static final long serialVersionUID = -6993642552385124657L;
  private String label;
  /**
   * Holds the serialized bytes of the source document, written as a length-prefixed block next to
   * the pixel block.
   */
  private ByteArrayOutputStream rawData;
  private float x;
  private float y;
  private float width;
  private float height;
  private float angle;
  private float scaleX;
  private float scaleY;
  private BufferedImage image;
  /**
   * Filled at construction, from the file or through setOrigin; getOrigin hands out copies.
   */
  private Point origin;
  private static final String formatName;

  static
  {
    char[] chars = "".toCharArray();
    int length = chars.length;
    int index = 0;
    while (index < length)
    {
      int key;
      switch (index % 5)
      {
      case 0:
        key = 28;
        break;
      case 1:
        key = 11;
        break;
      case 2:
        key = 31;
        break;
      case 3:
        key = 127;
        break;
      default:
        key = 48;
      }
      chars[index] = (char)(chars[index] ^ key);
      index++;
    }
    formatName = new String(chars).intern();
  }

  public ImageShape()
  {
  }

  /**
   * Takes the name, the serialized document and a captured image from the source, and places the
   * element at the given point with no rotation and a scale of 1.
   */
  public ImageShape(ImageSource source, float x, float y)
  {
    int flag = DrawableElement.count;
    String name = source.getName();
    this.rawData = source.serializeDocument();
    int sourceWidth = source.getWidth();
    int sourceHeight = source.getHeight();
    this.image = source.captureImage();
    this.label = name;
    // with an image the origin is its size plus a 16 pixel margin
    if ((flag == 0) && (this.image != null))
      this.origin = new Point(this.image.getWidth() + 16, this.image.getHeight() + 16);
    else
      this.origin = new Point(sourceWidth, sourceHeight);
    this.x = x;
    this.y = y;
    this.angle = 0.0F;
    this.scaleX = 1.0F;
    this.scaleY = 1.0F;
    // The base size comes from the captured image's pixel size rather than from the source's
    // reported width and height.
    this.width = this.image.getWidth();
    this.height = this.image.getHeight();
  }

  @Override
  public Object clone()
  {
    // Gives the copy its own label and origin objects; getSubimage over the full extent returns an
    // image that shares pixel data with the original.
    ImageShape copy = (ImageShape)super.clone();
    copy.label = new String(this.label);
    copy.image = this.image.getSubimage(0, 0, this.image.getWidth(), this.image.getHeight());
    copy.origin = new Point(this.origin.x, this.origin.y);
    return copy;
  }

  /**
   * Returns true only when all four rotated corners lie inside the given rectangle; the point
   * argument is not read.
   */
  @Override
  public boolean intersects(Rectangle2D.Float area, Point2D.Float point)
  {
    int flag = DrawableElement.count;
    Path2D.Float path = new Path2D.Float();
    Point2D.Float topLeft = new Point2D.Float(this.x, this.y);
    Point2D.Float topRight = new Point2D.Float(this.x + this.width * this.scaleX, this.y);
    Point2D.Float bottomRight = new Point2D.Float(this.x + this.width * this.scaleX, this.y + this.height * this.scaleY);
    Point2D.Float bottomLeft = new Point2D.Float(this.x, this.y + this.height * this.scaleY);
    Point2D.Float rotatedTopRight = GeometryUtil.rotateAround(topRight, topLeft, this.angle);
    Point2D.Float rotatedBottomRight = GeometryUtil.rotateAround(bottomRight, topLeft, this.angle);
    Point2D.Float rotatedBottomLeft = GeometryUtil.rotateAround(bottomLeft, topLeft, this.angle);
    path.append(area, false);
    // While DrawableElement.count is zero the corners are tested in turn: top-left, top-right,
    // bottom-right, bottom-left. The method returns false at the first corner outside the
    // rectangle.
    boolean inside = path.contains(topLeft.x, topLeft.y);
    if (flag == 0)
    {
      if (!inside)
      {
        inside = false;
        boolean result = inside;
        return result;
      }
      inside = path.contains(rotatedTopRight.x, rotatedTopRight.y);
    }
    if (flag == 0)
    {
      if (!inside)
      {
        inside = false;
        boolean result = inside;
        return result;
      }
      inside = path.contains(rotatedBottomRight.x, rotatedBottomRight.y);
    }
    if (flag == 0)
    {
      if (!inside)
      {
        inside = false;
        boolean result = inside;
        return result;
      }
      inside = path.contains(rotatedBottomLeft.x, rotatedBottomLeft.y);
    }
    if (flag == 0)
    {
      if (inside)
        inside = true;
      else
        inside = false;
    }
    boolean result = inside;
    return result;
  }

  /**
   * Tests whether the rotated rectangle lies fully inside the polygon traced by the given points,
   * using the same corner-by-corner order as intersects.
   */
  @Override
  public boolean containsAll(ArrayList<Point2D.Float> points)
  {
    int flag = DrawableElement.count;
    Path2D.Float path = new Path2D.Float();
    // At least one point is required, since the first point is read before the list size is
    // checked.
    path.moveTo(points.get(0).x, points.get(0).y);
    // the last point is not added to the outline
    for (int index = 1; index < points.size() - 1; index++)
      path.lineTo(points.get(index).x, points.get(index).y);
    Point2D.Float topLeft = new Point2D.Float(this.x, this.y);
    Point2D.Float topRight = new Point2D.Float(this.x + this.width * this.scaleX, this.y);
    Point2D.Float bottomRight = new Point2D.Float(this.x + this.width * this.scaleX, this.y + this.height * this.scaleY);
    Point2D.Float bottomLeft = new Point2D.Float(this.x, this.y + this.height * this.scaleY);
    Point2D.Float rotatedTopRight = GeometryUtil.rotateAround(topRight, topLeft, this.angle);
    Point2D.Float rotatedBottomRight = GeometryUtil.rotateAround(bottomRight, topLeft, this.angle);
    Point2D.Float rotatedBottomLeft = GeometryUtil.rotateAround(bottomLeft, topLeft, this.angle);
    boolean inside = path.contains(topLeft.x, topLeft.y);
    if (flag == 0)
    {
      if (!inside)
      {
        inside = false;
        boolean result = inside;
        return result;
      }
      inside = path.contains(rotatedTopRight.x, rotatedTopRight.y);
    }
    if (flag == 0)
    {
      if (!inside)
      {
        inside = false;
        boolean result = inside;
        return result;
      }
      inside = path.contains(rotatedBottomRight.x, rotatedBottomRight.y);
    }
    if (flag == 0)
    {
      if (!inside)
      {
        inside = false;
        boolean result = inside;
        return result;
      }
      inside = path.contains(rotatedBottomLeft.x, rotatedBottomLeft.y);
    }
    if (flag == 0)
    {
      if (inside)
        inside = true;
      else
        inside = false;
    }
    boolean result = inside;
    return result;
  }

  @Override
  public boolean isSelected()
  {
    if (this.image == null)
      return false;
    return false;
  }

  /**
   * Returns the axis-aligned box around the rotated rectangle; the mode argument does not change
   * the result.
   */
  @Override
  public Rectangle2D.Float getBounds(byte mode)
  {
    Rectangle2D.Float bounds = new Rectangle2D.Float();
    Point2D.Float topLeft = new Point2D.Float(this.x, this.y);
    Point2D.Float bottomLeft = new Point2D.Float(this.x, this.y + this.height * this.scaleY);
    Point2D.Float bottomRight = new Point2D.Float(this.x + this.width * this.scaleX, this.y + this.height * this.scaleY);
    Point2D.Float topRight = new Point2D.Float(this.x + this.width * this.scaleX, this.y);
    Point2D.Float rotatedBottomLeft = GeometryUtil.rotateAround(bottomLeft, topLeft, this.angle);
    Point2D.Float rotatedBottomRight = GeometryUtil.rotateAround(bottomRight, topLeft, this.angle);
    Point2D.Float rotatedTopRight = GeometryUtil.rotateAround(topRight, topLeft, this.angle);
    // Starts from the unrotated top-left corner and widens the box with each rotated corner. For
    // example, x=5, y=5, width 10, height 20, scaleX 2, scaleY 1 and angle 0 give the box (5, 5,
    // 20, 20).
    float minX = topLeft.x;
    float maxX = topLeft.x;
    float minY = topLeft.y;
    float maxY = topLeft.y;
    minX = Math.min(minX, rotatedBottomLeft.x);
    maxX = Math.max(maxX, rotatedBottomLeft.x);
    minY = Math.min(minY, rotatedBottomLeft.y);
    maxY = Math.max(maxY, rotatedBottomLeft.y);
    minX = Math.min(minX, rotatedBottomRight.x);
    maxX = Math.max(maxX, rotatedBottomRight.x);
    minY = Math.min(minY, rotatedBottomRight.y);
    maxY = Math.max(maxY, rotatedBottomRight.y);
    minX = Math.min(minX, rotatedTopRight.x);
    maxX = Math.max(maxX, rotatedTopRight.x);
    minY = Math.min(minY, rotatedTopRight.y);
    maxY = Math.max(maxY, rotatedTopRight.y);
    bounds.x = minX;
    bounds.y = minY;
    bounds.width = (maxX - minX);
    bounds.height = (maxY - minY);
    return bounds;
  }

  /**
   * Hands out the scaled, unrotated rectangle together with the angle, so the caller can apply the
   * rotation itself.
   */
  @Override
  public RotatedRectBounds getHandle()
  {
    Rectangle2D.Float rect = new Rectangle2D.Float();
    rect.x = this.x;
    rect.y = this.y;
    rect.width = (this.width * this.scaleX);
    rect.height = (this.height * this.scaleY);
    return new RotatedRectBounds(rect, this.angle);
  }

  /**
   * Reads the fields in the same order write2 writes them after its two leading shorts, so the
   * file pointer must already be past those shorts. The scale argument is not applied.
   */
  @Override
  public void readScaled(RandomAccessFile file, float scale)
  {
    try
    {
      this.label = file.readUTF();
      this.x = file.readFloat();
      this.y = file.readFloat();
      this.width = file.readFloat();
      this.height = file.readFloat();
      this.angle = file.readFloat();
      this.scaleX = file.readFloat();
      this.scaleY = file.readFloat();
      this.origin = new Point(file.readInt(), file.readInt());
      // Each block starts with its length as an int; the document bytes come first, then the
      // packed pixels, which BoxView.unpack turns back into an image.
      byte[] bytes = allocateBlock(file);
      file.read(bytes);
      this.rawData = new ByteArrayOutputStream();
      this.rawData.write(bytes);
      bytes = allocateBlock(file);
      file.read(bytes);
      this.image = BoxView.unpack(bytes);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Reads a block length and allocates a buffer of that size, checked first against the bytes left
   * in the file.
   */
  private static byte[] allocateBlock(RandomAccessFile file) throws IOException
  {
    int length = file.readInt();
    // For example, a length of 100 with 40 bytes left after the pointer, or any negative length,
    // raises an IOException instead of allocating.
    if ((length < 0) || (length > file.length() - file.getFilePointer()))
      throw new IOException("Invalid block length: " + length);
    return new byte[length];
  }

  /**
   * Writes two shorts, 16 and 0, then the label, the seven floats, the origin and two
   * length-prefixed blocks. readScaled reads everything after those two shorts.
   */
  @Override
  public void write2(RandomAccessFile file)
  {
    try
    {
      file.writeShort(16);
      file.writeShort(0);
      file.writeUTF(this.label);
      file.writeFloat(this.x);
      file.writeFloat(this.y);
      file.writeFloat(this.width);
      file.writeFloat(this.height);
      file.writeFloat(this.angle);
      file.writeFloat(this.scaleX);
      file.writeFloat(this.scaleY);
      file.writeInt(this.origin.x);
      file.writeInt(this.origin.y);
      file.writeInt(this.rawData.size());
      file.write(this.rawData.toByteArray());
      // The pixels are packed by BoxView.pack, and the block is prefixed by the packed length, not
      // by the image size.
      byte[] pixels = BoxView.pack(this.image);
      file.writeInt(pixels.length);
      file.write(pixels);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Moves to the position, rotates, then scales, so the image drawn at the local origin lands in
   * place. For example, with x=100, y=50, angle 0 and scaleX 2, an image 30 wide covers 100 to
   * 160.
   */
  @Override
  public void draw(Graphics graphics)
  {
    Graphics2D graphics2D = (Graphics2D)graphics;
    AffineTransform transform = new AffineTransform();
    transform.translate(this.x, this.y);
    transform.rotate(this.angle);
    transform.scale(this.scaleX, this.scaleY);
    graphics2D.transform(transform);
    graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    graphics2D.drawImage(this.image, 0, 0, Math.round(this.width), Math.round(this.height), null, null);
    try
    {
      // Undoing the transform restores the caller's graphics transform, so later elements are not
      // drawn rotated or scaled.
      graphics2D.transform(transform.createInverse());
    }
    catch (NoninvertibleTransformException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Scales the element about an anchor by moving its top-left and far corners, then recomputes the
   * scale so the angle and base size are kept.
   */
  @Override
  public void transformPoint(float factorX, float factorY, Point2D.Float anchor)
  {
    Point2D.Float corner = new Point2D.Float();
    corner.x = (this.width * this.scaleX);
    corner.y = (this.height * this.scaleY);
    corner.x += this.x;
    corner.y += this.y;
    Point2D.Float rotatedCorner = GeometryUtil.rotateAround(corner, new Point2D.Float(this.x, this.y), this.angle);
    // Only the rotated far corner and the top-left corner are moved relative to the anchor; the
    // other two corners follow from them.
    rotatedCorner.x = ((rotatedCorner.x - anchor.x) * factorX + anchor.x);
    rotatedCorner.y = ((rotatedCorner.y - anchor.y) * factorY + anchor.y);
    this.x = ((this.x - anchor.x) * factorX + anchor.x);
    this.y = ((this.y - anchor.y) * factorY + anchor.y);
    // Turning the moved corner back by the angle gives its offset in the element's own axes. For
    // example, with width and height 10, angle 0, anchor (0,0) and factors 2 and 3, the corner
    // goes to (20,30), giving scaleX 2 and scaleY 3.
    Point2D.Float localCorner = GeometryUtil.rotateAround(rotatedCorner, new Point2D.Float(this.x, this.y), -this.angle);
    float offsetX = localCorner.x - this.x;
    float offsetY = localCorner.y - this.y;
    this.scaleX = (offsetX / this.width);
    this.scaleY = (offsetY / this.height);
  }

  @Override
  public void moveBy(float dx, float dy)
  {
    this.x += dx;
    this.y += dy;
  }

  /**
   * Turns the element about a center by delta radians, changing both its angle and the position of
   * its top-left corner.
   */
  @Override
  public void rotateAbout(float delta, Point2D.Float center)
  {
    Point2D.Float position = new Point2D.Float(this.x, this.y);
    // keep both the step and the resulting angle within [-pi, pi]
    while (delta > 3.141592653589793D)
      delta -= 6.2831855F;
    while (delta < -3.141592653589793D)
      delta += 6.2831855F;
    this.angle += delta;
    while (this.angle > 3.141592653589793D)
      this.angle -= 6.2831855F;
    while (this.angle < -3.141592653589793D)
      this.angle += 6.2831855F;
    // The position is turned by the reduced delta, which gives the same position as the unreduced
    // turn.
    position = GeometryUtil.rotateAround(position, center, delta);
    this.x = position.x;
    this.y = position.y;
  }

  /**
   * The layer argument is ignored, so every layer draws the same image.
   */
  @Override
  public void drawWithLayer(Graphics graphics, int layer)
  {
    draw(graphics);
  }

  public String getLabel()
  {
    return this.label;
  }

  /**
   * Replaces only the name and the serialized document; the image, size and origin stay the same.
   */
  public void copyFrom(ImageSource source)
  {
    this.label = source.getName();
    this.rawData = source.serializeDocument();
  }

  /**
   * Rounds the float position to whole pixels, so 10.5 becomes 11 and 10.4 becomes 10.
   */
  public Point getPosition()
  {
    return new Point(Math.round(this.x), Math.round(this.y));
  }

  /**
   * Returns a copy, so changing the result does not move the stored origin.
   */
  public Point getOrigin()
  {
    return new Point(this.origin.x, this.origin.y);
  }

  /**
   * Besides setting the origin, this resets the base size to the current image's pixel size, so an
   * image must already be present.
   */
  public void setOrigin(int originX, int originY)
  {
    this.origin = new Point(originX, originY);
    this.width = this.image.getWidth();
    this.height = this.image.getHeight();
  }

  /**
   * Replaces the image with the one read from the path and takes its pixel size as the new base
   * size.
   */
  public void loadFromFile(String path)
  {
    try
    {
      File file = new File(path);
      this.image = ImageIO.read(file);
      this.width = this.image.getWidth();
      this.height = this.image.getHeight();
      // The file is deleted only after it has been read and measured; an IOException skips the
      // delete and leaves the file in place.
      file.delete();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  public void setImage(BufferedImage image)
  {
    this.image = image;
  }

  public ByteArrayOutputStream getRawData()
  {
    return this.rawData;
  }
}
