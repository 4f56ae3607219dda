/**
 * Runs the given CanvasArea on its own thread once started, calling prepare first and then
 * execute.
 */
public class BackgroundWorker extends Thread {

    private CanvasArea task;

    public BackgroundWorker(CanvasArea task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.prepare();
        task.execute();
    }

}
