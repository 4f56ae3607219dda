/*
 * Mouse-motion listener that drags a ToolbarFrame by the pointer's offset from its recorded drag
 * origin. When MainFrame3.guard is zero, a drag is ignored while ToolbarFrame.isDragging reports
 * true. In that case the panel moves only if its new bounds stay within ScreenBuffer's width and
 * height, and otherwise it keeps its location. When guard is nonzero, the screen check is skipped
 * and setLocation is called directly.
 */
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class DragListener2 implements MouseMotionListener {
    final ToolbarFrame self;

    DragListener2(ToolbarFrame panel){
        this.self = panel;
    }

    @Override
    public void mouseMoved(MouseEvent mouseEvent){

    }

    @Override
    public void mouseDragged(MouseEvent e){
        int guardFlag = MainFrame3.guard;
        int newX = ToolbarFrame.isDragging(self) ? 1 : 0;

        if (guardFlag == 0) {
            if (newX != 0) {
                return;
            }
            // The offset is measured from the drag origin, not from the previous event: origin x
            // 10 and pointer x 25 give dx 15.
            newX = e.getX() - (int) ToolbarFrame.getDragOrigin(self).getX();
        }

        int dx = newX;
        int dy = e.getY() - (int) ToolbarFrame.getDragOrigin(self).getY();
        // New top-left corner: a panel at (100, 50) with offset (15, -5) goes to (115, 45).
        int left = self.getX() + dx;
        int top = self.getY() + dy;

        if (guardFlag == 0) {
            // Move only while the panel stays fully on screen
            check: {
                if (left >= 0) {
                    int edge = top;
                    if (guardFlag == 0) {
                        if (edge < 0) {
                            break check;
                        }
                        edge = left + self.getWidth();
                    }
                    int screenLimit = ScreenBuffer.width;
                    if (guardFlag == 0) {
                        if (edge > screenLimit) {
                            break check;
                        }
                        edge = top + self.getHeight();
                        screenLimit = ScreenBuffer.height;
                    }
                    // Reached only after left >= 0, top >= 0 and the right edge fit; for top 45
                    // and height 200 this needs ScreenBuffer.height >= 245.
                    if (edge <= screenLimit) {
                        self.setLocation(left, top);
                        return;
                    }
                }
            }
            // An out-of-bounds drag reassigns the current position, so the panel stays where it
            // was.
            self.setLocation(self.getX(), self.getY());
        }

        if (guardFlag == 0) {
            return;
        }
        self.setLocation(left, top);
    }
}
