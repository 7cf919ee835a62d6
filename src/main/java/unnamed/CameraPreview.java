/*
 * Shows the camera preview and keeps the owning FlashCamera in step with the surface.
 * surfaceCreated sets surfaceReady and starts any preview that was requested earlier.
 * surfaceDestroyed stops and releases the camera under the owner's lock. surfaceChanged restarts
 * the preview with the new size and orientation.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

final class CameraPreview
    extends SurfaceView implements SurfaceHolder.Callback {

  final FlashCamera owner;
  SurfaceHolder holder;


  CameraPreview(FlashCamera camera, Context context) {
    super(context);
    owner = camera;
    holder = getHolder();
    holder.addCallback(this);
    // Old camera previews need push buffers.
    holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
  }

  public final void surfaceCreated(SurfaceHolder holder) {
    owner.surfaceReady = true;
    // previewReady is true here when showPreview ran before the surface existed. Calling it again
    // now that surfaceReady is set makes it start the camera open task.
    if (owner.previewReady) {
      owner.showPreview();
    }
  }

  public final void surfaceDestroyed(SurfaceHolder holder) {
    owner.surfaceReady = false;
    // The camera is stopped and released before the surface goes away, so it never keeps drawing
    // to a destroyed surface.
    synchronized (owner.lock) {
      if (owner.camera != null) {
        owner.camera.stopPreview();
        owner.releaseCamera();
      }
    }
  }

  public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    // Restarts the preview, at the new surface size where the camera lists it; failures are only
    // logged.
    try {
      if (owner.camera != null) {
        owner.camera.stopPreview();
        Camera.Parameters params = owner.camera.getParameters();
        // An unlisted size makes setParameters fail, so the camera then keeps its own size.
        List sizes = FlashCamera.getPreviewSizesMethod == null ? null
            : (List) FlashCamera.getPreviewSizesMethod.invoke(params);
        // Camera.Size compares width and height, so a new Size matches a listed entry. A null
        // list, from a missing method, sets the size without a check.
        if (sizes == null || sizes.contains(owner.camera.new Size(width, height))) {
          params.setPreviewSize(width, height);
        }
        // Froyo and later rotate the display by 90 degrees through reflection. Older versions
        // instead set orientation by the current configuration, plus a rotation of 90.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
          FlashCamera.rotatePreview(owner.camera);
        } else {
          if (CameraPreview.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.set("orientation", "portrait");
          } else {
            params.set("orientation", "landscape");
          }
          params.set("rotation", 90);
        }
        owner.camera.setParameters(params);
        // The display is attached again before restarting, so the preview draws into this view's
        // holder.
        owner.camera.setPreviewDisplay(this.holder);
        owner.camera.startPreview();
      }
    } catch (Exception e) {
      Log.e("telvanex", "failed when surface is changed", e);
    }
  }

}
