import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;

import org.junit.Test;

public class AppStarterTest {

    @Test
    public void startShowsTheMainFrame() throws Exception {
        AppStarter.main(new String[0]);
        long end = System.currentTimeMillis() + 20000;
        boolean[] shown = new boolean[1];
        while (!shown[0] && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            EventQueue.invokeAndWait(() -> shown[0] = MainFrame3.getInstance().isShowing());
        }
        assertTrue(shown[0]);
    }
}
