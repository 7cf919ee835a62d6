package telvanex.light.clock;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSurfaceView;

/** The device the app runs on in tests and the start: its camera, launch and preview surface. */
final class Device {

	/** Gives camera 0 a torch flash, or no flash mode at all. */
	static void giveFlash(boolean flash) {
		Camera camera = Camera.open();
		Camera.Parameters parameters = camera.getParameters();
		if (flash)
			shadowOf(parameters).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF,
					Camera.Parameters.FLASH_MODE_TORCH);
		else
			shadowOf(parameters).setSupportedFlashModes();
		// Starts with the flash off, so a torch seen later was set by the app.
		parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
		// Released so that the app can open the camera itself.
		camera.release();
		// CameraOpenTask's background work runs at once; its result waits for the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/** Launches the app through the manifest's launcher intent. */
	static ActivityController<Flashlight> launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("telvanex.light.clock");
		// setup runs the activity through create, start and resume. The idle then runs what they
		// posted, such as the camera task's result.
		ActivityController<Flashlight> controller = Robolectric
				.buildActivity(Flashlight.class, intent).setup();
		idle();
		return controller;
	}

	/** Runs what is due on the main looper. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the camera preview's surface be created and sized, as a screen would. */
	static void showSurface(Flashlight activity) {
		ViewGroup frame = activity.findViewById(R.id.preview_frame);
		for (int i = 0; i < frame.getChildCount(); i++) {
			SurfaceView view = (SurfaceView) frame.getChildAt(i);
			ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
			// The fake holder does not call its callbacks by itself, so they are called here by
			// hand.
			for (SurfaceHolder.Callback callback : holder.getCallbacks())
				callback.surfaceCreated(holder);
			// Runs work posted on creation before the surface is sized.
			idle();
			// Pixel format 0, 480 wide by 640 high.
			holder.emitSurfaceChanged(0, 480, 640);
		}
		idle();
	}

	/** The flash mode that camera 0 is set to. */
	static String flashMode() {
		Camera camera = Camera.open();
		String mode = camera.getParameters().getFlashMode();
		camera.release();
		return mode;
	}
}
