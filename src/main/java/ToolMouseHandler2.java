/*
 * Mouse controller that acts only while the model's mode is 0. Tool 6 drags the state by mouse
 * deltas, measured from lastPoint, which press sets and each drag advances. Tools 7 and 8 pass the
 * press point to state.begin and state.end, and on release they sync the selection box window.
 * Every handler picks the cursor by tool.
 */
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.concurrent.TimeUnit;

public class ToolMouseHandler2 extends AbstractController{
    private Point lastPoint = new Point();



    @Override
    public void mouseMoved(MouseEvent e){
    }

    @Override
    public void mouseDragged(MouseEvent e){
        switch (model.getMode()) {
            case 0:
                switch (view.toolMode) {
                    case 6: dragBy(e);
                }
        }
    }

    @Override
    public void mouseExited(MouseEvent e){
        super.mouseExited(e);
    }

    @Override
    public void mouseEntered(MouseEvent e){


        // Tool 6 shows cursor 1 on entry; tools 7 and 8, and every other tool, show cursor 0.
        switch (view.toolMode) {
            case 6:
                CursorFactory.applyCursor(model, 1, view.toolMode);
                return;

            case 7:
            case 8:
                CursorFactory.applyCursor(model, 0, view.toolMode);
                return;
        }

        CursorFactory.applyCursor(model, 0, view.toolMode);

    }

    @Override
    public void mousePressed(MouseEvent e){

        switch (model.getMode()) {
            case 0:
                switch (view.toolMode) {
                    case 6:
                        // Records the press position so the first drag delta is measured from it.
                        lastPoint.x = e.getX();
                        lastPoint.y = e.getY();
                        clearPending();

                        CursorFactory.applyCursor(model, 0, 6);
                        break;

                    case 7:startAt(e);break;
                    case 8:endAt(e);break;



                }

        }
    }


    @Override
    public void mouseReleased(MouseEvent e){


        switch (model.getMode()) {
            case 0:
                switch (view.toolMode) {

                    // Releasing after a drag marks the view modified and restores cursor 1.
                    case 6:view.modified=true;
                        CursorFactory.applyCursor(model, 1, 6);break;

                    case 7:
                        state.getSelectionBox().syncWindow(true, true);
                        // Cursor 1 while the state is not active, cursor 0 once it is.
                        CursorFactory.applyCursor(model, (!state.isActive() ? 1 : 0), 7); break;


                    case 8:
                        state.getSelectionBox().syncWindow(true, true);

                        CursorFactory.applyCursor(model, (!state.isReady() ? 1 : 0), 8);break;

                }
        }

    }







    private void dragBy(MouseEvent evt) {
        try {
            // Moves by the change since the last event, then advances lastPoint: going from
            // (100,50) to (104,47) moves by (4,-3).
            int dx = evt.getX() - lastPoint.x;
            int dy = evt.getY() - lastPoint.y;
            state.moveBy(dx, dy);
            lastPoint.x = evt.getX();
            lastPoint.y = evt.getY();

            model.repaint();

            // Sleeps 10 ms per drag event on the calling thread, spacing out the moves and
            // repaints.
            TimeUnit.MILLISECONDS.sleep(10);

        } catch (InterruptedException e) {
        }
    }


    private void startAt(MouseEvent evt) {
        Point at = new Point(evt.getX(), evt.getY());
        state.begin(at);
        model.repaint();

    }

    private void endAt(MouseEvent e) {
        Point at = new Point(e.getX(), e.getY());
        state.end(at);
        model.repaint();

    }



}
