/*
 * Runs a scheduled ad refresh. It holds the controller weakly, so a pending refresh does not keep
 * a discarded controller alive.
 */
package unnamed;

import java.lang.ref.WeakReference;

final class RefreshTask
    implements Runnable {

  final AdRefreshScheduler owner;
  private final WeakReference loaderRef;

  RefreshTask(AdRefreshScheduler scheduler, AdController controller) {
    owner = scheduler;
    loaderRef = new WeakReference(controller);
  }

  @Override
  public final void run() {
    // The flag is cleared first, so reloadAd can schedule the next refresh.
    owner.isScheduled = false;
    AdController controller = (AdController) loaderRef.get();
    if(controller != null) {
      controller.reloadAd(owner.adRequest);
    }
  }
}
