package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics library: records the session and each event in android Log, under
 * the tag "AnalyticsTracker".
 */
public final class AnalyticsTracker {

  private static final String TAG = "AnalyticsTracker";

  public static void init() {
    Log.i(TAG, "init");
  }

  public static void start(Context context, String apiKey) {
    Log.i(TAG, "session start " + context.getPackageName());
  }

  public static void stop(Context context) {
    Log.i(TAG, "session stop " + context.getPackageName());
  }

  public static void trackEvent(String event) {
    Log.i(TAG, "event " + event);
  }

  public static void trackEvent(String event, Map params) {
    Log.i(TAG, "event " + event + " " + params);
  }
}
