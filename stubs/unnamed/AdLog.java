package unnamed;

import android.util.Log;

/**
 * Stand-in for the ad library's log: writes to android Log.
 */
final class AdLog {

  private static final String TAG = "Ads";

  static void info(String message) {
    Log.i(TAG, message);
  }

  static void warn(String message) {
    Log.w(TAG, message);
  }

  static void error(String message, Throwable error) {
    Log.e(TAG, message, error);
  }
}
