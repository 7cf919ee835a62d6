package unnamed;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Stand-in for the ad library's signal collector: a plain collector that counts touches and
 * motion events. It needs a context, whose package it reports.
 */
final class SignalCollectorFactory {

  static SignalCollector create(final String version, Context context) {
    final String packageName = context.getPackageName();
    return new SignalCollector() {
      private int touches;
      private int motionEvents;

      public String getQuerySignals(Context ctx) {
        return "v=" + version + "&touches=" + touches + "&motion=" + motionEvents;
      }

      public String getClickSignals(Context ctx, String clickString) {
        return getQuerySignals(ctx) + "&click=" + clickString;
      }

      public void recordTouch(int x, int y, int action) {
        touches++;
      }

      public void recordMotionEvent(MotionEvent event) {
        motionEvents++;
      }

      public String getViewSignals(Context ctx) {
        return "v=" + version + "&package=" + packageName;
      }
    };
  }
}
