/*
 * Action that sets the preview panel's fill paint to gray and asks it to repaint.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ColorActionListener implements ActionListener {
    final FillDialog self;
    private final ShapePreview panel;

    ColorActionListener(FillDialog dialog, ShapePreview panel){
        this.self = dialog;
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        panel.setFillPaint(Color.gray);
        // Repaint is requested after the setter so the next paint pass shows the gray fill.
        panel.repaint();
    }
}
