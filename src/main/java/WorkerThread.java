/**
 * Class WorkerThread
 * <br>
 */
public class WorkerThread 
			extends Thread { 

  private TaskRunner task; 

  /**
   * @param task
   */
  public WorkerThread(TaskRunner task) { 
    this.task = task; 
  } 

  @Override
  public void run() { 
    // finish runs only after execute returns normally, both on this thread.
    task.execute(); 
    task.finish();
  }
}
