/*
 * Context-menu action that disposes the canvas's configuration object; the stored menu reference
 * is never read here.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseAction2 implements ActionListener {
    final ContextMenu2 menu;
    private final PaintCanvas canvas;

    CloseAction2(ContextMenu2 ctx, PaintCanvas pc) {
        menu = ctx;
        canvas = pc;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        canvas.getConfig().dispose();
    }
}
