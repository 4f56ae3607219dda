import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A listener triggering a repaint of a component.
 * 
 * @see TileCell
 */
class RepaintMouseListener extends MouseAdapter {
    
    final TileCell owner;

    /**
     * @param tileCell the cell whose view is repainted
     */
    RepaintMouseListener(TileCell tileCell) {
        this.owner = tileCell;
    }

    /**
     * @see java.awt.event.MouseAdapter#mouseReleased(java.awt.event.MouseEvent)
     */
    @Override
    public void mouseReleased(MouseEvent evt) {
        owner.view.repaint();
    }
    
}
