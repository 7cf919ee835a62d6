package unnamed;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Stand-in for the ad library's signal collector: records touches and motion events and reports
 * them as signal strings.
 */
interface SignalCollector {

  String getQuerySignals(Context context);

  String getClickSignals(Context context, String clickString);

  void recordTouch(int x, int y, int action);

  void recordMotionEvent(MotionEvent event);

  String getViewSignals(Context context);
}
