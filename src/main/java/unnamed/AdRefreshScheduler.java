/*
 * Delays an ad reload on the main-thread handler, posting a RefreshTask that later asks the
 * controller to reload with the stored request. The isScheduled flag allows one pending refresh at
 * a time: cancel clears it, and RefreshTask clears it when it fires.
 */
package unnamed;

public final class AdRefreshScheduler {

  final HandlerWrapper refreshHandler;
  com.google.android.gms.internal.ai adRequest;
  final Runnable refreshTask;
  boolean isScheduled = false;
  boolean isPaused = false;
  long refreshDelay = 0L;

  public AdRefreshScheduler(AdController controller) {
    this(controller, new HandlerWrapper(ThreadUtil.mainHandler));
  }

  private AdRefreshScheduler(AdController controller, HandlerWrapper handler) {
    refreshHandler = handler;
    refreshTask = new RefreshTask(this, controller);
  }

  public final void cancel() {
    isScheduled = false;
    refreshHandler.removeCallbacks(refreshTask);
  }

  public final void schedule(com.google.android.gms.internal.ai request) {
    // The default delay is 60000 ms, so the reload comes one minute after this call.
    schedule(request, 60000L);
  }

  /**
   * A second call while one is pending only logs a warning. When paused, the request and delay are
   * still stored and the flag is set, but nothing is posted.
   */
  public final void schedule(com.google.android.gms.internal.ai request, long delay) {
    if(isScheduled) {
      AdLog.warn("An ad refresh is already scheduled.");
    } else {
      adRequest = request;
      isScheduled = true;
      refreshDelay = delay;
      if(isPaused) {
        return;
      }
      AdLog.info("Scheduling ad refresh " + delay + " milliseconds from now.");
      refreshHandler.handler.postDelayed(refreshTask, delay);
    }
  }
}
