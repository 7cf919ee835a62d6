package unnamed;

import android.os.Handler;

/**
 * Stand-in for the ad library's handler wrapper.
 */
final class HandlerWrapper {

  final Handler handler;

  HandlerWrapper(Handler handler) {
    this.handler = handler;
  }

  void removeCallbacks(Runnable runnable) {
    handler.removeCallbacks(runnable);
  }
}
