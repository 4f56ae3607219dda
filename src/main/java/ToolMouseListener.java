/*
 * Marker interface: a MouseListener that adds no methods of its own.
 */
import java.awt.event.MouseListener;

public interface ToolMouseListener extends MouseListener {
}
