/*
 * Drives the camera flash and its preview surface. showPreview starts a CameraOpenTask, or waits
 * for CameraPreview to report the surface. startPreview then chooses the flash and focus modes
 * through prepareFlash, applies them and starts the preview. stopPreview turns the flash off and
 * releases the camera. Every use of the camera field is guarded by lock, and methods that are
 * newer than the oldest supported platform are called through reflection.
 */
package unnamed;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

public final class FlashCamera implements Camera.PreviewCallback{
  /**
   * Shared with CameraPreview, AutoFocusListener and CameraOpenTask. It is reentrant, so methods
   * that hold it can still call releaseCamera and openCamera.
   */
  final Object lock = new Object();
  Camera camera;
  String flashMode;
  String focusMode;
  /**
   * surfaceReady is set by CameraPreview while its surface exists. previewReady records that a
   * preview was requested or set up.
   */
  boolean surfaceReady;
  boolean previewReady;
  SurfaceView preview;
  boolean previewStarted;

  public FlashCamera(Context ctx, FrameLayout holder) {
    preview = new CameraPreview(this, ctx);
    holder.addView(preview);
  }

  /**
   * Each method is looked up once and stays null if the lookup fails. Callers check for null
   * first, so a missing method is skipped.
   */
  static Method getSupportedFlashModesMethod;
  static Method getFocusModesMethod;
  static Method setFlashModeMethod;
  static Method setFocusModeMethod;
  static Method getPreviewFrameRatesMethod;
  static Method getPreviewSizesMethod;
  static Method cancelAutoFocusMethod;
  static Method setDisplayOrientationMethod;

  static {
    // getMethod throws at the first missing method, so that field and every later field in this
    // block stay null.
    try {
      getSupportedFlashModesMethod = Camera.Parameters.class.getMethod("getSupportedFlashModes");
      getFocusModesMethod = Camera.Parameters.class.getMethod("getSupportedFocusModes");
      setFlashModeMethod = Camera.Parameters.class.getMethod("setFlashMode", String.class);
      setFocusModeMethod = Camera.Parameters.class.getMethod("setFocusMode", String.class);
      getPreviewFrameRatesMethod = Camera.Parameters.class.getMethod("getSupportedPreviewFrameRates");
      getPreviewSizesMethod = Camera.Parameters.class.getMethod("getSupportedPreviewSizes");
      cancelAutoFocusMethod = Camera.class.getMethod("cancelAutoFocus");
      setDisplayOrientationMethod = Camera.class.getMethod("setDisplayOrientation", int.class);
    } catch (SecurityException e) {
      e.printStackTrace();
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    }
  }

  /**
   * The rotation is always 90 degrees, and any failure leaves the orientation unchanged.
   */
  static void rotatePreview(Camera cam) {
    if (setDisplayOrientationMethod != null) {
      try {
        setDisplayOrientationMethod.invoke(cam, 90);
      } catch (Exception e) {
      }
    }
  }


  private static void setFlashMode(Camera.Parameters params, String value) {
    if (setFlashModeMethod != null) try {
      setFlashModeMethod.invoke(params, value);
    } catch (Exception e) {
    }
  }

  @SuppressWarnings("unchecked")
  private static List getSupportedFlashModes(Camera.Parameters params) {
    if (getSupportedFlashModesMethod != null) try {
      return (List) getSupportedFlashModesMethod.invoke(params);
    } catch (Exception e) {
    }
    return null;
  }
  @SuppressWarnings("unchecked")
  private static List getSupportedFocusModes(Camera.Parameters params) {
    if (getFocusModesMethod != null) try {
      return (List) getFocusModesMethod.invoke(params);
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * Return codes: 0 means before Eclair, or no flash mode chosen; 3 means Camera.open returned
   * null; 2 means FLASH_MODE_ON; 1 means any other mode, such as torch. The chosen flash and focus
   * modes are stored in the fields.
   */
  @SuppressWarnings("unchecked")
  public final int prepareFlash() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) return 0;
    if (camera == null) {
      camera = Camera.open();
      if (camera == null) return 3;
    }
    Camera.Parameters params = camera.getParameters();
    List flashModes = getSupportedFlashModes(params);
    List focusModes = getSupportedFocusModes(params);
    Log.d("telvanex", "build" + Build.MANUFACTURER + "/" + Build.DEVICE + "mode" + flashModes + "/" + focusModes);

    if (flashModes == null) {
      flashMode = null;
    } else if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
      flashMode = Camera.Parameters.FLASH_MODE_TORCH;
    } else if (flashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
      flashMode = Camera.Parameters.FLASH_MODE_ON;
    }
    // Torch is tested by actually applying it, and a failure falls back to on. One device model,
    // matched by its name and manufacturer, skips the test and uses on directly.
    if (Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
      // check supported or fallback
      if ((Build.DEVICE.equals("ef12s") && Build.MANUFACTURER.equals("PANTECH"))) {
        // fallback
        flashMode = Camera.Parameters.FLASH_MODE_ON;
      } else {
        try {
          setFlashMode(params, flashMode); // turn on torch
          camera.setParameters(params);
        } catch (Exception e) {
          // fallback
          flashMode = Camera.Parameters.FLASH_MODE_ON;
        }
      }
    }
    // Infinity focus is only picked with torch mode; otherwise auto focus is picked when listed.
    if (focusModes == null) {
      focusMode = null;
    } else if (Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)
        && focusModes.contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
      // for torch mode
      focusMode = Camera.Parameters.FOCUS_MODE_INFINITY;
    } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
      focusMode = Camera.Parameters.FOCUS_MODE_AUTO;
    }
    if (flashMode != null) {
      return flashMode.equals(Camera.Parameters.FLASH_MODE_ON) ? 2 : 1;
    }
    return 0;
  }
  /**
   * A view can have only one parent, so it is removed from the old holder before being added to
   * the new one.
   */
  public final void attachTo(FrameLayout holder) {
    if (preview.getParent() != null)
        ((FrameLayout) preview.getParent()).removeView(preview);
    holder.addView(preview);
  }
  /**
   * Any held camera is released first, because Camera.open throws while the camera is in use. Any
   * exception yields false.
   */
  final boolean openCamera() {
    synchronized (lock) {
      try {
        releaseCamera();
        camera = Camera.open();
        return camera != null;
      } catch (Exception e) {
        e.printStackTrace();
        return false;
      }
    }
  }
  final void releaseCamera() {
    synchronized (lock) {
      if (camera != null) {
        camera.release();
        camera = null;
      }
    }
  }

  /**
   * When the surface does not exist yet, only previewReady is set, and
   * CameraPreview.surfaceCreated calls this method again later.
   */
  public final void showPreview() {
    preview.setVisibility(View.VISIBLE);
    if (surfaceReady) {
      new CameraOpenTask(this).execute(new Integer[0]);
    } else {
      previewReady = true;
    }
  }

  /**
   * Runs on the UI thread from CameraOpenTask.onPostExecute. cameraOpened is that task's result.
   */
  public final void startPreview(boolean cameraOpened) {
    synchronized (lock) {
      try {
        if (!cameraOpened) {
          openCamera();
        }

        try {
          // If the surface cannot be attached, the camera is released and setup stops here.
          camera.setPreviewDisplay(preview.getHolder());
        } catch (IOException exception) {
          releaseCamera();
          previewStarted = false;
          return;
        }
      } catch (Exception e) {
        // a missing camera is handled below
      }
      if (camera != null) {
        try {
          // With code 0 the method returns before the flash is applied and before the preview
          // starts.
          if (prepareFlash() == 0) {
            return;
          }
          Camera.Parameters params = camera.getParameters();
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            rotatePreview(camera);
          } else {
            params.set("orientation", "portrait");
            params.set("rotation", 90);
          }
          Log.d("telvanex", "flash" + flashMode + " focus" + focusMode);
          setFlashMode(params, flashMode);
          if (focusMode != null) {
            if (setFocusModeMethod != null) {
              try {
                setFocusModeMethod.invoke(params, focusMode);
              } catch (Exception e) {
              }
            }
          }
          camera.setParameters(params);
          camera.startPreview();

          // Only auto focus starts the AutoFocusListener loop, which calls autofocus again after
          // each pass.
          if (Camera.Parameters.FOCUS_MODE_AUTO.equals(focusMode)) {
            camera.autoFocus(new AutoFocusListener(this));
          }
        } catch (Exception exception) {
          Log.e("telvanex", "CameraFlash Error");
          exception.printStackTrace();
        }
        // Set whether setup succeeded or threw, so a later surfaceCreated starts the preview
        // again.
        previewReady = true;
      } else {
        previewReady = true;
      }
    }
  }

  public final void stopPreview() {
    synchronized (lock) {
      if (camera != null) {
        // Auto focus is cancelled before stopping, so no focus pass is left running.
        if (Camera.Parameters.FOCUS_MODE_AUTO.equals(focusMode)) {
          if (cancelAutoFocusMethod != null) {
            try {
              cancelAutoFocusMethod.invoke(camera);
            } catch (Exception e) {
            }
          }
        }
        camera.stopPreview();
        try {
          Camera.Parameters params = camera.getParameters();
          // The flash is turned off before release. A failure is only logged, and the camera is
          // still released.
          setFlashMode(params, Camera.Parameters.FLASH_MODE_OFF);
          camera.setParameters(params);
        } catch (RuntimeException e) {
          Log.e("telvanex", "setParam faild in stop");
        }
        releaseCamera();
      }
      previewReady = false;
      preview.setVisibility(View.GONE);
    }
  }

  @Override
  public void onPreviewFrame(byte[] data, Camera camera) {
  }
}
