/*
 * Receives broadcasts for the battery level, minute ticks and time zone changes, and forwards each
 * one to the matching Flashlight helper. The battery icon uses the level, and the clock is redrawn
 * on each tick and after each zone change.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.TimeZone;

import telvanex.light.clock.Flashlight;

public final class ClockReceiver
    extends BroadcastReceiver {

  final Flashlight flashlight;

  public ClockReceiver(Flashlight flashlight) {
    super();
    this.flashlight = flashlight;
  }

  public final void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if ("android.intent.action.BATTERY_CHANGED".equals(action)) {
      // A broadcast without a level extra is shown as level 0.
      Flashlight.updateBatteryIcon(flashlight, intent.getIntExtra("level", 0));
    } else if ("android.intent.action.TIME_TICK".equals(action)) {
      Flashlight.updateClock(flashlight);
    } else if ("android.intent.action.TIMEZONE_CHANGED".equals(action)) {
      // TimeZone.getTimeZone returns GMT for an id it does not recognize, so the clock then shows
      // GMT.
      Flashlight.setTimeZone(flashlight, TimeZone.getTimeZone(intent.getStringExtra("time-zone")));
      Flashlight.updateClock(flashlight);
    }
  }
}
