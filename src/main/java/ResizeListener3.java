/*
 * Action that switches the canvas to pentagon mode, rebuilds its shape and repaints it.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResizeListener3 implements ActionListener {
    final ContextMenu3 self;
    private final ShapeCanvas canvas;

    ResizeListener3(ContextMenu3 dialog, ShapeCanvas canvas){
        this.self = dialog;
        this.canvas = canvas;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        Integer guard = ShapeCanvas.MODE_PENTAGON;
        int modeValue = guard.intValue();
        // setMode runs before updateShape and repaint, so both of them see the new mode.
        canvas.setMode(modeValue);
        canvas.updateShape();
        canvas.repaint();
    }
}
