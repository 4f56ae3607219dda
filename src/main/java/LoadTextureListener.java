/*
 * Asks for an image file, reads it and sets it on the shape canvas as a tiling texture paint, then
 * repaints. A missing path or an image that can't be read leaves the canvas as it was.
 */
import java.awt.TexturePaint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

class LoadTextureListener implements ActionListener {
    final ContextMenu3 owner;

    private final ShapeCanvas target;

    LoadTextureListener(ContextMenu3 menu, ShapeCanvas canvas) {
        super();
        owner = menu;
        target = canvas;
    }

    private static final String key;

    // XOR-decodes the stored dialog title
    static {
        // Characters are XORed with masks that cycle by index modulo 5, and the interned result
        // goes to the file chooser together with the byte 2.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
            case 0:
                mask = 40;
                break;
            case 1:
                mask = 20;
                break;
            case 2:
                mask = 39;
                break;
            case 3:
                mask = 62;
                break;
            default:
                mask = 118;
                break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        key = new String(chars).intern();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ExportFileChooser chooser = new ExportFileChooser(
                        (byte) 2, key);
            String path =
                chooser.chooseOpenFile(
                            target.getModel());

        // Stops here when the chooser gives back no path.
        if (path == null)
            return;

        File imagePath = new File(path);
        BufferedImage img = null;
        try {
            // ImageIO.read returns null when no reader handles the file, and an IOException only
            // prints its trace, so both cases end at the null check below.
            img = ImageIO.read(imagePath);
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        if (img == null)
            return;

        // The image is scaled to the anchor rectangle of ScreenBuffer.width by ScreenBuffer.height
        // at the origin and repeats beyond it.
        TexturePaint paint = new TexturePaint(img, new Rectangle2D.Double(0.0, 0.0, ScreenBuffer.width, ScreenBuffer.height));

        target.setPaint(paint);
        target.repaint();
    }


}
