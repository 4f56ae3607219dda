/*
 * Draws a preview straight onto the panel's current Graphics when the action fires: a blue
 * rectangle outline and a diagonal line, blended at 0.8 alpha with SRC_ATOP and a round-capped,
 * round-joined 8-pixel stroke.
 */
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

public class PreviewListener
implements ActionListener {
    final ActionPanel panel;

    public PreviewListener(ActionPanel actionPanel) {
        this.panel = actionPanel;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        Graphics2D graphics2D = (Graphics2D)this.panel.getGraphics();
        float f = 0.8f;
        graphics2D.setColor(Color.blue);
        graphics2D.setComposite(AlphaComposite.getInstance(10, f));
        graphics2D.setStroke(new BasicStroke(8.0f, 1, 1));
        GeneralPath generalPath = new GeneralPath();
        Rectangle2D.Float rect = new Rectangle2D.Float();
        rect.x = 50.0f;
        rect.y = 50.0f;
        rect.width = 300.0f;
        rect.height = 200.0f;
        generalPath.append(rect, false);
        AffineTransform affineTransform = new AffineTransform();
        // This scale acts on both drawings, so the 50,50 300x200 rectangle appears at 40,25 with
        // size 240x100, and the line runs from (40,25) to (560,200).
        graphics2D.scale(0.8, 0.5);
        // The transform is the identity, so the path is unchanged.
        generalPath.transform(affineTransform);
        graphics2D.draw(generalPath);
        graphics2D.drawLine(50, 50, 700, 400);
    }
}
