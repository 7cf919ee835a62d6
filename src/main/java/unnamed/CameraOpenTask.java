/*
 * Opens the camera on a background thread and hands the result to FlashCamera.startPreview on the
 * UI thread.
 */
package unnamed;

import android.os.AsyncTask;

final class CameraOpenTask
    extends AsyncTask {

  final FlashCamera owner;

  protected final Object doInBackground(Object params[]) {
    return Boolean.valueOf(owner.openCamera());
  }

  protected final void onPostExecute(Object result) {
    // On false, startPreview tries to open the camera once more on the UI thread.
    if (((Boolean)result).booleanValue()) {
      owner.startPreview(true);
    } else {
      owner.startPreview(false);
    }
  }

  CameraOpenTask(FlashCamera flashCamera) {
    super();
    owner = flashCamera;
  }
}
