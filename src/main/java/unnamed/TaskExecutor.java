/*
 * Runs submitted Runnables on a shared fixed pool of three threads; the nested holder class
 * creates that shared instance when getInstance is first called.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

  private final int poolSize;
  private ExecutorService executor;

  public TaskExecutor() {
    poolSize = 3;
    executor = Executors.newFixedThreadPool(poolSize);
  }

  static class Holder {
    public static TaskExecutor INSTANCE = new TaskExecutor();

    private Holder() {
    }
  }

  public static TaskExecutor getInstance() {
    return Holder.INSTANCE;
  }

  public void execute(Runnable runnable){
    executor.execute(runnable);
  }
}
