/*
 * Lets the user pick an image file and uses it as a texture fill for the canvas.
 */
import java.awt.TexturePaint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

class TexturePaintListener implements ActionListener {
   private static final String key;
   final ContextMenu2 owner;
   private final PaintCanvas target;
   TexturePaintListener(ContextMenu2 owner, PaintCanvas target) {
      this.owner = owner;
      this.target = target;
   }
   public void actionPerformed(ActionEvent e) {
      String path = 
         new ExportFileChooser(
            (byte) 2, key)
         .chooseOpenFile(target.getConfig());
      // When the chooser returns no path, nothing changes.
      if (path != null) {
         File pictureFile = new File(path);
         BufferedImage image = null;
         try {
            // ImageIO.read returns null when no installed reader supports the file, which the null
            // check below handles; an IOException is only printed.
            image = ImageIO.read(pictureFile);
         } catch (IOException ex) {
          ex.printStackTrace();
         }
         if (image != null) {
            // The anchor rectangle is one ScreenBuffer-sized tile at the origin, so the image is
            // scaled to that size and repeated from there.
            target.setPaint(
               new TexturePaint(
                  image, new Rectangle2D.Double(
                     0, 0, ScreenBuffer.width, ScreenBuffer.height)));
            target.repaint();
         }
      }
   }

   static {
      // Each character is XORed with a key that repeats every five positions, and the interned
      // result becomes key.
      char[] deobfuscated = "".toCharArray();
      for (int i = 0; i < deobfuscated.length; i++) {
         int mod = i % 5;
         deobfuscated[i] ^= (mod == 0 ? '^' : mod == 1 ? '\024' : mod == 2 ? 'M' : mod == 3 ? '?' : 'B');
      }
      key = new String(deobfuscated).intern();
   }
}
