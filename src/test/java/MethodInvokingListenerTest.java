import static org.junit.Assert.assertSame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.junit.Test;

public class MethodInvokingListenerTest {

    // cut/copy/paste buttons and Edit items hand their command to EditActions this way
    @Test
    public void commandReachesAListenerTarget() {
        ActionEvent[] received = new ActionEvent[1];
        ActionListener target = e -> received[0] = e;
        ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "21");
        new MethodInvokingListener(target).actionPerformed(event);
        // assertSame: the wrapper passes on the very same event object, not just its command.
        assertSame(event, received[0]);
    }
}
