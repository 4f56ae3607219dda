/*
 * ActionListener subtype adding no members; implementers supply only actionPerformed.
 */
import java.awt.event.ActionListener;

public interface ActionCallback extends ActionListener {
	
}
