/*
 * Robolectric tests of the ad classes: AdController's refresh scheduler across pause and resume,
 * whether a pending refresh keeps a dropped controller alive or reloads for it, and the deferred
 * SignalCollector of an AdSession, both counting early calls and falling back to empty strings.
 * Time passes by idling the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ai;
import com.google.android.gms.internal.al;
import com.google.android.gms.internal.ev;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLibraryTest {

	/** Counts the loads an ad listener is told of. */
	static final class LoadCounter extends AdEventListener {
		int loads;

		@Override
		public void onAdLoaded() {
			loads++;
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
		}
	}

	@Test
	public void schedulerKeepsOneRefreshAndPostsNothingWhilePaused() {
		LoadCounter counter = new LoadCounter();
		AdController controller = controller(counter);
		controller.loadAd(new ai());
		controller.scheduler.schedule(new ai(), 1000);
		idleFor(60);
		// Over 60 seconds, the direct load and the one scheduled a second later make two.
		assertEquals(2, counter.loads);

		controller.pause();
		controller.scheduler.cancel();
		// Scheduled after a cancel while paused; 120 idle seconds add no load.
		controller.scheduler.schedule(new ai());
		idleFor(120);
		assertEquals(2, counter.loads);
		controller.resume();
		idleFor(60);
		// After resuming, a minute brings the third load.
		assertEquals(3, counter.loads);
	}

	@Test
	public void refreshTaskReloadsOnlyWhileTheControllerLives() throws Exception {
		LoadCounter counter = new LoadCounter();
		WeakReference<AdController> controller = loadedController(counter);
		// Up to 50 collections 10 ms apart, stopping once the reference clears.
		for (int i = 0; i < 50 && controller.get() != null; i++) {
			System.gc();
			Thread.sleep(10);
		}
		// Passes only if nothing pending, such as a refresh task, still holds the controller
		// strongly.
		assertNull(controller.get());

		idleFor(60);
		// The refresh finds no controller and adds no load to the first.
		assertEquals(1, counter.loads);
	}

	@Test
	public void deferredSignalsReplayCallsMadeBeforeTheCollector() throws Exception {
		CountDownLatch release = new CountDownLatch(1);
		// Holds a background task open until countDown, so the calls below are made while it is
		// still waiting.
		BackgroundExecutor.submit(() -> {
			try {
				release.await();
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		});
		AdSession session = new AdSession(RuntimeEnvironment.getApplication(),
				AdSizeConstants.PORTRAIT_BANNER, "unit", new ev("7"));
		SignalCollector signals = session.deferredSignals.collector;
		signals.recordTouch(10, 20, 0);
		signals.recordTouch(30, 40, 1);
		long time = SystemClock.uptimeMillis();
		signals.recordMotionEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, 1, 0));
		release.countDown();

		// The two touches and one motion event, recorded before the release, are all counted.
		assertEquals("v=7&touches=2&motion=1", signals.getQuerySignals(session.context));
		assertEquals("v=7&touches=2&motion=1&click=c", signals.getClickSignals(session.context, "c"));
		assertEquals("v=7&package=telvanex.light.clock", signals.getViewSignals(session.context));
	}

	@Test
	public void deferredSignalsAreEmptyWhenTheCollectorFails() {
		// a size with no container view and no context: the collector cannot be made
		AdSession session = new AdSession(null, new al(0, 0, true), "unit", new ev("7"));
		SignalCollector signals = session.deferredSignals.collector;

		// Each getter returns an empty string, even with a null context.
		assertEquals("", signals.getQuerySignals(null));
		assertEquals("", signals.getClickSignals(null, "click"));
		assertEquals("", signals.getViewSignals(null));
	}

	private static AdController controller(AdEventListener listener) {
		// A bare FrameLayout is the container; size and listener are set before any load.
		AdController controller = new AdController(new FrameLayout(RuntimeEnvironment.getApplication()));
		controller.setAdSize(AdSizeConstants.PORTRAIT_BANNER);
		controller.setAdListener(listener);
		return controller;
	}

	private static WeakReference<AdController> loadedController(AdEventListener listener) {
		// Built in a helper so the strong reference ends on return, leaving only the weak one.
		AdController controller = controller(listener);
		controller.loadAd(new ai());
		return new WeakReference<>(controller);
	}

	private static void idleFor(int seconds) {
		// Advances the paused main looper's clock, running each post that falls due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}
}
