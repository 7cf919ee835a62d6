/*
 * Calls autofocus again each time a focus pass ends, so focusing keeps running while the owner
 * holds a camera.
 */
package unnamed;

import android.hardware.Camera;
import android.util.Log;

final class AutoFocusListener
    implements Camera.AutoFocusCallback {

  final FlashCamera owner;

  AutoFocusListener(FlashCamera flashCamera) {
    owner = flashCamera;
  }

  public final void onAutoFocus(boolean refocus, Camera cam) {
    synchronized (owner.lock) {
      // The check runs under the owner's lock, so the loop ends once releaseCamera has set the
      // camera to null.
      if (owner.camera != null) {
        owner.camera.autoFocus(this);
      }
    }
    Log.d("telvanex", "autofocus" + refocus);
  }
}
