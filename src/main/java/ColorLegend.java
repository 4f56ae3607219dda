/*
 * Draws a boxed colour legend onto a Graphics2D and saves and restores its settings through a
 * RandomAccessFile. Callers set the public fields (layout, origin, maximum width, labels and
 * colours) directly. clone copies them deeply, writeTo writes them in a fixed order, and readFrom
 * reads them back in that same order. draw first works out the bounding box and two points per
 * label, a swatch corner and a text baseline, both relative to the box; while painting it then
 * shifts them by the box position. Labels and colours are paired by index.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

class ColorLegend implements Cloneable
{
    /**
     * Selects the arrangement in draw: 0 hides the legend, 1 and 2 flow labels in rows, and 3 and
     * 4 stack them in a single column.
     */
    public byte    layout;
    public float   originX;                 // pozycja X legendy
    public float   originY;                 // pozycja Y legendy
    public float   maxWidth;                // maksymalna szerokość legendy
    public float   margin;
    /**
     * Paired by index with colors; draw takes one label per colour, so colors must not hold more
     * entries than labels.
     */
    public ArrayList<String> labels;
    public ArrayList<Color>  colors;
    /**
     * Font family for the 12-point plain font used in draw; it is decoded once when the class
     * loads.
     */
    private static final String fontName    = decode ("");
    
    
    // odszyfrowuje napis zakodowany operacją XOR
    private static String decode (String s)
    {
        // Each character is XORed with a key chosen by its index modulo 5, so the five keys repeat
        // every five characters. XOR is its own inverse, so the same pass both encodes and
        // decodes, and the result is interned.
        char[] chars = s.toCharArray ();
        for (int i=0; i<chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:  key = 88;  break;
                case 1:  key = 21;  break;
                case 2:  key = 51;  break;
                case 3:  key = 119; break;
                default: key = 94;  break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String (chars).intern ();
    }
    
    
    public ColorLegend()
    {
        // Leaves maxWidth at 0; with that value the row layouts put every label on its own row,
        // because the running width is always larger.
        labels = new ArrayList<String> ();
        colors = new ArrayList<Color> ();
    }
    
    
    public ColorLegend (float maxWidth, float margin)
    {
        this.maxWidth = maxWidth;
        this.margin = margin;
        labels = new ArrayList<String> ();
        colors = new ArrayList<Color> ();
    }
    
    
    @Override
    public Object clone ()
    {
      Object returnValue = null;
       try
        {
            // Object.clone copies the numeric fields, and the lists are then replaced so the copy
            // shares no list or Color with this legend. Null labels become empty strings in the
            // copy. Object.clone throws CloneNotSupportedException only for classes that do not
            // implement Cloneable, so the catch is not reached here.
            returnValue = super.clone ();
            int i;
            ((ColorLegend)returnValue).labels = new ArrayList<String> ();
            for (i=0; i<labels.size (); i++)
            {
                if (labels.get (i) != null)
                    ((ColorLegend)returnValue).labels.add (
                        new String (labels.get (i))
                    );
                else
                    ((ColorLegend)returnValue).labels.add (new String ());
            }
            ((ColorLegend)returnValue).colors = new ArrayList<Color> ();
            for (i=0; i<colors.size (); i++)
            {
                Color color = colors.get (i);
                ((ColorLegend)returnValue).colors.add (
                    new Color (color.getRed (), color.getGreen (), 
                               color.getBlue (), color.getAlpha ())
                );
            }
        }
        catch (CloneNotSupportedException ex)
        {
            ex.printStackTrace ();
        }
      return returnValue;
    }
    
    
    public void writeTo (RandomAccessFile randomAccessFile) throws IOException
    {
        try
        {
            int i, len;
            // Record order, mirrored field for field by readFrom: one byte of layout, four floats,
            // a label count followed by each label in modified UTF-8, then a colour count followed
            // by red, green, blue and alpha as four ints per colour. Any change here needs the
            // same change in readFrom.
            randomAccessFile.writeByte (layout);
            randomAccessFile.writeFloat (originX);
            randomAccessFile.writeFloat (originY);
            randomAccessFile.writeFloat (maxWidth);
            randomAccessFile.writeFloat (margin);
            len = labels.size ();
            randomAccessFile.writeInt (len);
            for (i=0; i<len; i++)
                randomAccessFile.writeUTF (labels.get (i));
            
            len = colors.size ();
            randomAccessFile.writeInt (len);
            for (i=0; i<len; i++)
            {
                randomAccessFile.writeInt (colors.get (i).getRed ());
                randomAccessFile.writeInt (colors.get (i).getGreen ());
                randomAccessFile.writeInt (colors.get (i).getBlue ());
                randomAccessFile.writeInt (colors.get (i).getAlpha ());
            }
        }
        catch (IOException ex)
        {
            ex.printStackTrace ();
            // Rethrown after printing so the caller still sees the failure.
            throw ex;
        }
    }
    
    
    public void readFrom (RandomAccessFile randomAccessFile, float radius)
    {
        try
        {
            int i, len;
            // An IOException is printed and swallowed. Fields read before the failure keep their
            // new values and later ones keep their old values, so labels or colors can end up
            // shorter than the stored count.
            layout = randomAccessFile.readByte ();
            originX = randomAccessFile.readFloat ();
            originY = randomAccessFile.readFloat ();
            maxWidth = randomAccessFile.readFloat ();
            margin = randomAccessFile.readFloat ();
            len = randomAccessFile.readInt ();
            labels = new ArrayList<String> ();
            for (i=0; i<len; i++)
                labels.add (randomAccessFile.readUTF ());
            
            len = randomAccessFile.readInt ();
            colors = new ArrayList<Color> ();
            for (i=0; i<len; i++)
            {
                // Java evaluates arguments left to right, so the four reads fill red, green, blue
                // and alpha in the order writeTo wrote them. Components outside 0 to 255 make the
                // constructor throw IllegalArgumentException, which is not caught.
                Color color = new Color (
                    randomAccessFile.readInt (), randomAccessFile.readInt (), 
                    randomAccessFile.readInt (), randomAccessFile.readInt ());
                colors.add (color);
            }
        }
        catch (IOException ex)
        {
            ex.printStackTrace ();
        }
    }
    
    
    public void draw (Graphics2D g2d)
    {
        // Returns before any graphics state is saved or changed.
        if (layout == 0) return;
        float widthAll, widthString;
        widthAll = widthString = 0;
        int i, line;
        Font   oldFont  = g2d.getFont ();
        Color  oldColor = g2d.getColor ();
        Stroke oldStroke= g2d.getStroke ();
        line = 0;
        Font font = new Font (fontName, Font.PLAIN, 12);
        g2d.setFont (font);
        // Label widths come from the font's string bounds under the current render context.
        FontRenderContext frc = g2d.getFontRenderContext ();
        Point2D.Float point = new Point2D.Float ();
        Rectangle2D.Float rectBound = new Rectangle2D.Float ();
        // Holds two points per label in label order: the even index is the swatch's top-left
        // corner and the odd index is the start of the text baseline, both relative to rectBound's
        // corner.
        ArrayList<Point2D.Float> points = new ArrayList<Point2D.Float> ();
        // układy 1 i 2: etykiety w wierszach, układy 3 i 4: etykiety w kolumnie
        switch (layout)
        {
            case 1:
            case 2:
                point.x = 5;
                widthAll = 5;
                for (i=0; i<labels.size (); i++)
                {
                    Rectangle2D rect = font.getStringBounds (labels.get (i), frc);
                    widthString = (float) rect.getWidth ();
                    // Adds the 10-pixel swatch and 4-pixel gap to the text width; the 12 added
                    // next is the space before the following entry.
                    widthString += 14;
                    widthAll += widthString + 12;
                    // Wraps to a new row when the entry would pass maxWidth, restarting the
                    // running width at the left inset plus this entry. With maxWidth 200 and text
                    // widths 40, 50 and 60, the running widths are 71 and 147; the third entry
                    // would reach 233, so it wraps to row 1 at x 5, y 23 and the running width
                    // resets to 91.
                    if (widthAll > maxWidth)
                    {
                        widthAll = 5 + (widthString + 12);
                        point.x = 5;
                        line++;
                    }
                    // Rows are 18 pixels apart, and the text point sits 14 to the right of and 8
                    // below the swatch corner.
                    point.y = 5 + 18 * line;
                    points.add (new Point2D.Float (point.x, point.y));
                    point.x += 10 + 4;
                    point.y += 8;
                    points.add (new Point2D.Float (point.x, point.y));
                    // The next entry starts after this text plus 12 pixels, which matches the
                    // width added to widthAll.
                    point.x = point.x + (float) rect.getWidth () + 12;
                }
                // With wrapping, the box takes the full maxWidth and 18 pixels per row plus 5; a
                // single row is only as wide as its entries and 20 high. In the example above, two
                // rows give a 200 by 41 box.
                if (line > 0)
                {
                    rectBound.width = maxWidth;
                    rectBound.height = 5 + (line + 1) * 18;
                }
                else
                {
                    rectBound.width = widthAll;
                    rectBound.height = 18 + 2;
                }
                // Centres the box horizontally on originX, with its top at originY.
                rectBound.x = originX - rectBound.width / 2;
                rectBound.y = originY;
            break;
            
            case 3:
            case 4:
                for (i=0; i<labels.size (); i++)
                {
                    Rectangle2D rect = font.getStringBounds (labels.get (i), frc);
                    // An entry's width is the left inset, swatch and gap, text and trailing space,
                    // capped at maxWidth; the box takes the widest entry.
                    widthString = 5 + 14 + (float)rect.getWidth () + 12;
                    if (widthString > maxWidth)
                        widthString = maxWidth;
                    if (widthString > rectBound.width) 
                        rectBound.width = widthString;
                    
                    point.x = 5;
                    point.y = 5 + 18 * i;
                    points.add (new Point2D.Float (point.x, point.y));
                    point.x += 10 + 4;
                    point.y += 8;
                    points.add (new Point2D.Float (point.x, point.y));
                }
                // Height is 18 per label plus 2, so three labels give 56.
                rectBound.height = 5 + 18 * labels.size () - 3;
                // Layout 3 puts the box's left edge at originX and layout 4 its right edge; both
                // centre the box vertically on originY.
                if (layout == 3)
                    rectBound.x = originX;
                else if (layout == 4)
                    rectBound.x = originX - rectBound.width;
                rectBound.y = originY - rectBound.height / 2;
            break;
        }
        // The frame and swatch outlines use the current stroke, which draw does not change.
        g2d.setColor (Color.black);
        g2d.draw (rectBound);
        Rectangle2D.Float rect = new Rectangle2D.Float ();
        // line advances twice per colour, once in the body and once in the update, so colour i
        // uses points 2i and 2i+1.
        for (i=0,line=0; i<colors.size (); i++,line++)
        {
            point = points.get (line);
            rect.x = point.x + rectBound.x;
            rect.y = point.y + rectBound.y;
            rect.width = 10;
            rect.height = 10;
            g2d.setColor (colors.get (i));
            g2d.fill (rect);
            g2d.setColor (Color.black);
            g2d.draw (rect);
            line++;
            point = points.get (line);
            point.x = point.x + rectBound.x;
            point.y = point.y + rectBound.y;
            g2d.drawString (labels.get (i), point.x, point.y);
        }
        // Restores the colour, stroke and font saved at the start, so later painting on the same
        // Graphics2D is unaffected.
        g2d.setColor (oldColor);
        g2d.setStroke (oldStroke);
        g2d.setFont (oldFont);
    }
    
}
