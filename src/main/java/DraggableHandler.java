/*
 * A marker interface that adds no methods to MouseMotionListener.
 */
import java.awt.event.MouseMotionListener;

public interface DraggableHandler extends MouseMotionListener 
{
}
