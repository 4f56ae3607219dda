/*
 * Lets the user pick a file, decodes it with ImageIO and shows it centred as the target window's
 * background. The picture is drawn into a new ARGB buffer of the target's current size, which
 * applyBackgroundImage then receives.
 */
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

class OpenImageListener
  implements ActionListener
{
  final Flags flags;

  OpenImageListener(Flags flags)
  {
    this.flags = flags;
  }

  private static final String imageKey = "";

  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    ExportFileChooser chooser = new ExportFileChooser((byte)2, imageKey);
    String selectedFile = chooser.chooseOpenFile(this.flags.target);
    File file = null;

    if (selectedFile != null) {
      file = new File(selectedFile);
    }
    boolean ready = Flags.ready;
    if ((!ready) && (file == null)) return;
    try
    {
      Image image = ImageIO.read(file);
      if (image == null) return; // the file is no picture ImageIO can read
      // the window's size, so that the picture lies in its middle; the window's colour shows around it
      BufferedImage bufImage = new BufferedImage(this.flags.target.getWidth(), this.flags.target
        .getHeight(), BufferedImage.TYPE_INT_ARGB);

      Graphics2D g2 = bufImage.createGraphics();
      // Each offset is half the spare room: a 200x100 picture on an 800x600 window gives 600 and
      // 500, so it is drawn at (300, 250). A picture larger than the window gets negative offsets
      // and is clipped on both sides.
      int width = this.flags.target.getWidth() - image.getWidth(null);
      int height = this.flags.target.getHeight() - image.getHeight(null);

      g2.drawImage(image, width / 2, height / 2, null);
      this.flags.target.applyBackgroundImage(bufImage);
    }
    catch (IOException e) {
      e.printStackTrace();
    }
  }
}
