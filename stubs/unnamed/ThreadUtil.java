package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad library's thread helpers.
 */
final class ThreadUtil {

  static final Handler mainHandler = new Handler(Looper.getMainLooper());

  static boolean isMainThread() {
    return Looper.myLooper() == Looper.getMainLooper();
  }
}
