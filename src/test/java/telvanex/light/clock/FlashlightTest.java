package telvanex.light.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlashlightTest {

	@Test
	public void launchesInScreenModeWithoutFlash() {
		Device.giveFlash(false);
		Flashlight activity = Device.launch().get();

		assertEquals(20, Flashlight.getMode(activity));
		assertEquals(View.GONE, activity.findViewById(R.id.layout_bottom).getVisibility());
		assertFalse(activity.findViewById(R.id.btn_led).isEnabled());
		assertTrue(activity.findViewById(R.id.btn_screen).isSelected());
		assertEquals(0xff00ffff, ((ColorDrawable) activity.findViewById(R.id.layout_screen)
				.getBackground()).getColor());
		assertFalse(activity.getPreferences(0).getBoolean("KEY_CAMERA_AVAILABLE", true));
	}

	@Test
	public void launchesInLedModeWithFlash() {
		Device.giveFlash(true);
		Flashlight activity = Device.launch().get();
		Device.showSurface(activity);

		assertEquals(21, Flashlight.getMode(activity));
		assertTrue(activity.findViewById(R.id.btn_led).isSelected());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_camera).getVisibility());
		assertEquals("torch", Device.flashMode());
		assertTrue(activity.getPreferences(0).getBoolean("KEY_CAMERA_AVAILABLE", false));
	}
}
