/*
 * Handles a tap on the brightness button: it restarts the Flashlight's idle timer so the controls
 * stay bright, opens the brightness picker and logs an analytics event.
 */
package unnamed;

import android.view.View;

import telvanex.light.clock.Flashlight;

public final class BrightnessClickListener implements View.OnClickListener {

  final Flashlight flashlight;

  public BrightnessClickListener(Flashlight flashlight) {
    this.flashlight = flashlight;
  }

  public final void onClick(View v) {
    Flashlight.unusedHook();
    flashlight.resetIdleTimer();
    Flashlight.showBrightnessPicker(flashlight);
    AnalyticsTracker.trackEvent("CLICK BTN BRIGHTNESS");
  }
}
