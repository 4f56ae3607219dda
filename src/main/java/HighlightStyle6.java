/*
 * Defines an opaque black drawing style with stroke width 11 and hands out one lazily created
 * shared instance of it.
 */
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;

public class HighlightStyle6 extends GraphicStyle
{
   private static HighlightStyle6 instance;

   public HighlightStyle6()
   {
      color = Color.BLACK;
      composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f);
      stroke = new BasicStroke(11.0f);
   }
   public static HighlightStyle6 getInstance()
   {
      // The test is repeated inside the lock so that two threads racing past the first test create
      // only one instance; while sharedFlag is set, the field is returned as it stands.
      if(!sharedFlag && instance == null)
      {
         synchronized(HighlightStyle6.class)
         {
            if(!sharedFlag && instance == null)
            {
               instance = new HighlightStyle6();
            }
         }
      }
      return instance;
   }
}
