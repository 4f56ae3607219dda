/*
 * TimerTask that closes its TextOverlayFrame when the timer fires.
 */
import java.util.TimerTask;

class PollTimerTask extends TimerTask {

    final TextOverlayFrame frame;

    PollTimerTask(TextOverlayFrame frame) {

        this.frame = frame;

    }

    @Override
    public void run() {

        frame.close();

    }

}
