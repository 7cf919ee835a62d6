/*
 * Handles a tap on the camera button by toggling the Flashlight's camera and then logging an
 * analytics event.
 */
package unnamed;

import android.view.View;

import telvanex.light.clock.Flashlight;

public final class CameraClickListener implements View.OnClickListener {

  final Flashlight flashlight;

  public CameraClickListener(Flashlight flashlight) {
    this.flashlight = flashlight;
  }

  public final void onClick(View v) {
    flashlight.toggleCamera();
    AnalyticsTracker.trackEvent("CLICK BTN CAMERA");
  }
}
