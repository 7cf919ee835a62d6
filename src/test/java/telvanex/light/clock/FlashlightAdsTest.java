/*
 * Robolectric tests of Flashlight's banner: the screen-height qualifier decides whether a banner
 * is made and at which size, a countdown in the status view steps down once a second, and
 * refreshes are counted from messages logged under the "Ads" tag. Each test first gives the camera
 * no flash, so launch ends in screen mode.
 */
package telvanex.light.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import unnamed.AdSizeConstants;

@RunWith(RobolectricTestRunner.class)
public class FlashlightAdsTest {

	@Test
	@Config(qualifiers = "h640dp")
	public void tallPortraitScreenLoadsPortraitBannerAndStartsFadeCounter() {
		Device.giveFlash(false);
		Flashlight activity = Device.launch().get();
		TextView status = activity.findViewById(R.id.status);

		View banner = ((ViewGroup) activity.adView).getChildAt(0);
		assertEquals(AdSizeConstants.PORTRAIT_BANNER.g, banner.getMinimumWidth());
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_ad_place).getVisibility());
		// The countdown shows 8 right after launch.
		assertEquals("8", status.getText().toString());
		// one step a second, give or take the few milliseconds that each frame takes
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
		// Three steps in 3.5 seconds take 8 down to 5.
		assertEquals("5", status.getText().toString());
		idleFor(20);
		// Twenty more seconds leave it at 0, not below.
		assertEquals("0", status.getText().toString());
	}

	@Test
	@Config(qualifiers = "w900dp-h640dp-land")
	public void tallLandscapeScreenLoadsLandscapeBanner() {
		Device.giveFlash(false);
		Flashlight activity = Device.launch().get();

		View banner = ((ViewGroup) activity.adView).getChildAt(0);
		assertEquals(AdSizeConstants.LANDSCAPE_BANNER.g, banner.getMinimumWidth());
	}

	@Test
	@Config(qualifiers = "h640dp")
	public void refreshPausesAndResumesWithTheActivity() {
		Device.giveFlash(false);
		ActivityController<Flashlight> controller = Device.launch();
		// Launch schedules one refresh.
		assertEquals(1, refreshesScheduled());

		controller.pause();
		// Two refresh periods pass while paused, and no refresh is scheduled.
		idleFor(120);
		assertEquals(1, refreshesScheduled());

		controller.resume();
		// Resuming schedules one at once, and the next comes when that refresh runs a minute
		// later.
		assertEquals(2, refreshesScheduled());
		idleFor(60);
		assertEquals(3, refreshesScheduled());
	}

	@Test
	public void shortScreenMakesNoBanner() {
		Device.giveFlash(false);
		Flashlight activity = Device.launch().get();

		// Without the h640dp qualifier the default screen gets no banner view at all.
		assertNull(activity.adView);
		assertEquals(View.GONE, activity.findViewById(R.id.bottom_ad_place).getVisibility());
	}

	private static void idleFor(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static int refreshesScheduled() {
		int count = 0;
		// ShadowLog keeps every message of the test, so the count is cumulative.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads"))
			if (item.msg.startsWith("Scheduling ad refresh 60000"))
				count++;
		return count;
	}
}
