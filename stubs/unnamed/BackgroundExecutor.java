package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for the ad library's background executor: one thread, tasks in order.
 */
final class BackgroundExecutor {

  private static final ExecutorService executor = Executors.newSingleThreadExecutor();

  static Future submit(Runnable task) {
    return executor.submit(task);
  }
}
