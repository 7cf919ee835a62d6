/*
 * Robolectric tests of the Flashlight activity from the user's side: which mode launch picks from
 * the camera's flash, the screen light's colour and backlight, the buttons and their ColorPicker
 * dialogs, clock and battery broadcasts, fading controls, the back key and rating prompt, stored
 * settings, rotation, effect images and analytics. Each test sets up camera 0 with
 * Device.giveFlash before launching through the launcher intent, and LED tests call
 * Device.showSurface so the preview surface exists before the torch is read. Results come from
 * views, the window's brightness, the "Flashlight" and "RATING_PREF" preference files and log
 * messages.
 */
package telvanex.light.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import telvanex.light.clock.utils.ColorPicker;

@RunWith(RobolectricTestRunner.class)
public class FlashlightTest {

	/**
	 * A day in milliseconds as a long, so products such as 40 * DAY, past the int range, don't
	 * overflow.
	 */
	private static final long DAY = 24L * 3600L * 1000L;

	@Test
	public void launchesInScreenModeWithoutFlash() {
		Device.giveFlash(false);
		Flashlight activity = Device.launch().get();

		// 20 is screen mode, the one chosen without a flash.
		assertEquals(20, Flashlight.getMode(activity));
		assertEquals(View.GONE, activity.findViewById(R.id.layout_bottom).getVisibility());
		assertFalse(activity.findViewById(R.id.btn_led).isEnabled());
		assertTrue(activity.findViewById(R.id.btn_screen).isSelected());
		// With no stored colour the light is 0xff00ffff.
		assertEquals(0xff00ffff, lightColour(activity));
		// The default here is true, so false proves that a probe stored its result.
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
		// The default is false, so only a stored true passes.
		assertTrue(activity.getPreferences(0).getBoolean("KEY_CAMERA_AVAILABLE", false));
	}

	@Test
	public void launchShowsClockOfDeviceZoneAndUsesStoredProbe() {
		TimeZone zone = TimeZone.getDefault();
		// Set before launch and put back in finally, so later tests in the same JVM keep their
		// zone.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		try {
			Device.giveFlash(false);
			// Stored before launch, so the activity takes this answer over the camera, which has
			// no flash.
			prefs().edit().putBoolean("KEY_CAMERA_AVAILABLE", true).commit();
			// Read before launch, so assertClock can accept either side of a minute's turn.
			String before = clockOf("Asia/Kolkata");
			Flashlight activity = Device.launch().get();

			assertClock(before, clockOf("Asia/Kolkata"), activity);
			// the stored probe says there is a flash: no new probe finds the missing one
			assertEquals(21, Flashlight.getMode(activity));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void screenLightShowsStoredColourAndBacklight() {
		Device.giveFlash(false);
		prefs().edit().putInt("KEY_COLOR", 0xffff0000).putInt("KEY_BACKLIGHT", 20).commit();
		Flashlight activity = Device.launch().get();

		assertEquals(0xffff0000, lightColour(activity));
		// While the screen light is on, background_screen is hidden.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.background_screen).getVisibility());
		assertEquals(0.1f, brightness(activity), 0.0001f);
		Flashlight.setBrightness(activity, 243);
		assertEquals(1.0f, brightness(activity), 0.0001f);
	}

	@Test
	public void ledTorchFollowsTurnOnButton() {
		Device.giveFlash(true);
		Flashlight activity = Device.launch().get();
		Device.showSurface(activity);
		View turnOn = activity.findViewById(R.id.btn_turnon);
		assertEquals("torch", Device.flashMode());

		turnOn.performClick();
		// Turning off takes effect at once, with no idling.
		assertEquals("off", Device.flashMode());
		assertFalse(turnOn.isSelected());

		turnOn.performClick();
		// Lets work posted by the click run before the flash mode is read.
		Device.idle();
		assertEquals("torch", Device.flashMode());
		assertTrue(turnOn.isSelected());
	}

	@Test
	public void turnOnButtonTogglesScreenLight() {
		Device.giveFlash(false);
		Flashlight activity = Device.launch().get();
		View turnOn = activity.findViewById(R.id.btn_turnon);

		turnOn.performClick();
		// Off in screen mode means a transparent light with background_screen showing.
		assertEquals(Color.TRANSPARENT, lightColour(activity));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.background_screen).getVisibility());
		assertFalse(turnOn.isSelected());

		turnOn.performClick();
		assertEquals(0xff00ffff, lightColour(activity));
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.background_screen).getVisibility());
		assertTrue(turnOn.isSelected());
	}

	@Test
	public void modeButtonsSwitchModeAndSelection() {
		Device.giveFlash(true);
		Flashlight activity = Device.launch().get();
		Device.showSurface(activity);
		View led = activity.findViewById(R.id.btn_led);
		View screen = activity.findViewById(R.id.btn_screen);

		// Leaving LED mode also turns the torch off and swaps the camera button for the brightness
		// button.
		screen.performClick();
		assertEquals(20, Flashlight.getMode(activity));
		assertTrue(screen.isSelected());
		assertFalse(led.isSelected());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_brightness).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.btn_camera).getVisibility());
		assertEquals("off", Device.flashMode());

		led.performClick();
		assertEquals(21, Flashlight.getMode(activity));
		assertTrue(led.isSelected());
		assertFalse(screen.isSelected());
		assertEquals(View.GONE, activity.findViewById(R.id.btn_brightness).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_camera).getVisibility());
	}

	@Test
	public void cameraButtonShowsAndHidesPreview() {
		Device.giveFlash(true);
		Flashlight activity = Device.launch().get();
		ImageView camera = activity.findViewById(R.id.btn_camera);
		View preview = activity.findViewById(R.id.preview_frame);
		ViewGroup light = (ViewGroup) preview.getParent();
		// The button's image tells the state: btn_camera while the preview is hidden, btn_nocamera
		// while it shows.
		assertEquals(R.drawable.btn_camera, shadowOf(camera.getDrawable()).getCreatedFromResId());

		camera.performClick();
		assertEquals(R.drawable.btn_nocamera, shadowOf(camera.getDrawable()).getCreatedFromResId());
		// The last child is drawn on top, so the preview covers the light.
		assertSame(preview, light.getChildAt(light.getChildCount() - 1));

		camera.performClick();
		assertEquals(R.drawable.btn_camera, shadowOf(camera.getDrawable()).getCreatedFromResId());
		// Hiding the preview puts background_screen back on top.
		assertSame(activity.findViewById(R.id.background_screen),
				light.getChildAt(light.getChildCount() - 1));
	}

	@Test
	public void colourButtonPicksScreenColour() {
		Device.giveFlash(false);
		Flashlight activity = Device.launch().get();
		activity.findViewById(R.id.btn_color).performClick();
		// Lets the dialog show before its picker is looked up.
		Device.idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ColorPicker picker = dialog.findViewById(R.id.snmlib_colorpicker);

		// the path runs red, yellow, green, ... in eight steps: 1/16 is halfway to yellow
		touch(picker, picker.getWidth() / 16f);
		// At t = 0.5 green is 0 + 255 × 0.5 = 127.5, which Math.round makes 128, or 0x80.
		assertEquals(0xffff8000, lightColour(activity));
		touch(picker, picker.getWidth() / 4f);
		// A quarter of eight steps is exactly step 2, so t is 0 and the colour is the path's
		// third, unmixed.
		assertEquals(Color.GREEN, lightColour(activity));

		// A down at (2, 2) in the dialog's window closes it.
		dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2, 2, 0));
		assertFalse(dialog.isShowing());
	}

	/**
	 * Native graphics make decor.draw produce real pixels, which middlePixel reads; after an LED
	 * launch and a switch to screen mode, the green light must show in the middle of the screen.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void screenLightShowsAboveTextSwitcherAfterLedLaunch() {
		Device.giveFlash(true);
		Flashlight activity = Device.launch().get();
		Device.showSurface(activity);
		activity.findViewById(R.id.btn_screen).performClick();
		activity.findViewById(R.id.btn_color).performClick();
		Device.idle();
		ColorPicker picker = ShadowDialog.getLatestDialog().findViewById(R.id.snmlib_colorpicker);

		touch(picker, picker.getWidth() / 4f);
		assertEquals(Color.GREEN, middlePixel(activity));
		activity.findViewById(R.id.btn_turnon).performClick();
		// Turned off, the middle of the screen shows black.
		assertEquals(Color.BLACK, middlePixel(activity));
	}

	@Test
	public void brightnessButtonSetsBacklightFromGrey() {
		Device.giveFlash(false);
		Flashlight activity = Device.launch().get();
		activity.findViewById(R.id.btn_brightness).performClick();
		Device.idle();
		ColorPicker picker = ShadowDialog.getLatestDialog().findViewById(R.id.snmlib_colorpicker);

		// the grey path has six steps: 2/6 is 0xff808080
		touch(picker, picker.getWidth() / 3f);
		assertEquals(128 / 255f, brightness(activity), 0.0001f);
		// The brightness dialog leaves the light colour alone.
		assertEquals(0xff00ffff, lightColour(activity));
	}

	@Test
	public void clockReceiverFollowsBatteryAndTimeZone() {
		Device.giveFlash(false);
		Flashlight activity = Device.launch().get();
		ImageView battery = activity.findViewById(R.id.battery);
		// Pairs of battery level and the icon it must show.
		int[][] levels = { { 5, R.drawable.batterylevel0 }, { 45, R.drawable.batterylevel2 },
				{ 100, R.drawable.batterylevel4 } };
		for (int[] level : levels) {
			activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
					.putExtra("level", level[0]));
			// Idling delivers the broadcast before the icon is read.
			Device.idle();
			assertEquals(level[1], shadowOf(battery.getDrawable()).getCreatedFromResId());
		}

		String before = clockOf("Asia/Kolkata");
		// The new zone goes in the time-zone extra, as the system's broadcast carries it.
		activity.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED)
				.putExtra("time-zone", "Asia/Kolkata"));
		Device.idle();
		assertClock(before, clockOf("Asia/Kolkata"), activity);
	}

	/**
	 * The tall screen makes a banner, so adView is not null here.
	 */
	@Test
	@Config(qualifiers = "h640dp")
	public void controlsFadeWhenIdleAndReturnOnTouch() {
		Device.giveFlash(false);
		Flashlight activity = Device.launch().get();
		TextView hour = activity.findViewById(R.id.timehour);
		View ad = activity.adView;

		// Five idle seconds fade the clock to transparent and hide the banner.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(Color.TRANSPARENT, hour.getCurrentTextColor());
		assertEquals(View.INVISIBLE, ad.getVisibility());

		View root = activity.getWindow().getDecorView();
		// A down at the window's centre brings both back at full alpha.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				root.getWidth() / 2f, root.getHeight() / 2f, 0));
		assertEquals(255, Color.alpha(hour.getCurrentTextColor()));
		assertEquals(View.VISIBLE, ad.getVisibility());
	}

	@Test
	public void backKeyFirstTimeRecordsInstallTimeAndFinishes() {
		Device.giveFlash(false);
		Flashlight activity = Device.launch().get();
		long before = System.currentTimeMillis();

		// With no INSTALL_TIME stored, the first back press records the time and shows the finish
		// view instead of a rating dialog.
		pressBack(activity);
		assertTrue(ratingPrefs().getLong("INSTALL_TIME", 0) >= before);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.finish).getVisibility());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		Device.idle();
		// Idling runs what the back press posted; after it the activity is finishing.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void ratingDialogChoicesStoreTheNextTime() {
		Device.giveFlash(false);
		// Six days since install makes back offer the rating dialog.
		ratingPrefs().edit().putLong("INSTALL_TIME", System.currentTimeMillis() - 6 * DAY).commit();
		Flashlight activity = Device.launch().get();

		long now = System.currentTimeMillis();
		pressBack(activity);
		// Negative postpones the dialog by 40 days.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE)
				.performClick();
		Device.idle();
		// now is read before the press, so 5 seconds of slack cover the time the click takes.
		assertEquals(now + 40 * DAY, ratingPrefs().getLong("RATING_TIME", 0), 5000);

		// Back to 0 so that the next back press shows the dialog again.
		ratingPrefs().edit().putLong("RATING_TIME", 0).commit();
		pressBack(activity);
		// Cancelling without a button postpones by 15 days.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		Device.idle();
		assertEquals(now + 15 * DAY, ratingPrefs().getLong("RATING_TIME", 0), 5000);

		ratingPrefs().edit().putLong("RATING_TIME", 0).commit();
		pressBack(activity);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)
				.performClick();
		Device.idle();
		// Positive stores 1 and opens the store page, and the activity stays open.
		assertEquals(1, ratingPrefs().getLong("RATING_TIME", 0));
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=telvanex.light.clock", market.getDataString());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void noRatingDialogWhenPostponedOrNeverAgain() {
		Device.giveFlash(false);
		ratingPrefs().edit().putLong("INSTALL_TIME", System.currentTimeMillis() - 6 * DAY).commit();
		// A time a day ahead and the marker 1 must both keep the dialog away.
		for (long ratingTime : new long[] { System.currentTimeMillis() + DAY, 1 }) {
			ratingPrefs().edit().putLong("RATING_TIME", ratingTime).commit();
			Flashlight activity = Device.launch().get();

			pressBack(activity);
			Device.idle();
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void preferencesComeBackOnNextLaunch() {
		Device.giveFlash(false);
		// Stored before the first launch and read back through getTexts.
		prefs().edit().putString("KEY_TEXT2", "CALL ME").commit();
		ActivityController<Flashlight> first = Device.launch();
		first.get().setColor(0xff123456);
		Flashlight.setBrightness(first.get(), 77);
		// Full teardown, so whatever the activity saves along the way is stored before the second
		// launch.
		first.pause().stop().destroy();

		Flashlight activity = Device.launch().get();
		assertEquals(0xff123456, lightColour(activity));
		assertEquals(77 / 255f, brightness(activity), 0.0001f);
		assertEquals("CALL ME", Flashlight.getTexts(activity)[1]);
		// The test never stores the first text, yet the file holds HELLO after the launches.
		assertEquals("HELLO", prefs().getString("KEY_TEXT1", null));
	}

	@Test
	public void rotationRebuildsLayoutInSameModeAndColour() {
		Device.giveFlash(false);
		prefs().edit().putInt("KEY_COLOR", 0xffff00ff).commit();
		ActivityController<Flashlight> controller = Device.launch();
		Flashlight activity = controller.get();
		View oldLight = activity.findViewById(R.id.layout_screen);

		// The plus sign adds landscape to the current qualifiers instead of replacing them.
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange(new Configuration(
				RuntimeEnvironment.getApplication().getResources().getConfiguration()));

		// the activity handles the change itself and builds a new layout
		assertSame(activity, controller.get());
		// A rebuilt layout means a new light view.
		assertFalse(oldLight == activity.findViewById(R.id.layout_screen));
		assertEquals(20, Flashlight.getMode(activity));
		assertEquals(0xffff00ff, lightColour(activity));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void effectModesDrawTheirImages() throws Exception {
		Device.giveFlash(false);
		Flashlight activity = Device.launch().get();
		// setMode is private, so it is reached by reflection with an int mode and a boolean.
		Method setMode = Flashlight.class.getDeclaredMethod("setMode", int.class, boolean.class);
		setMode.setAccessible(true);

		// breathe, vortex, marquee and ticker: the background, or the vortex's centre image
		int[] modes = { 10, 11, 12, 13 };
		int[] colours = { 0xff000084, Color.YELLOW, 0xff008200, 0xff840084 };
		for (int i = 0; i < modes.length; i++) {
			setMode.invoke(activity, modes[i], false);
			Bitmap drawn = ((BitmapDrawable) Flashlight.getBackgroundImage(activity).getDrawable())
					.getBitmap();
			int at = modes[i] == 11 ? drawn.getWidth() / 2 : 1;
			assertEquals(colours[i], drawn.getPixel(at, at));
		}
	}

	@Test
	public void analyticsRecordsSessionAndEachClick() {
		Device.giveFlash(true);
		ActivityController<Flashlight> controller = Device.launch();
		Flashlight activity = controller.get();
		Device.showSurface(activity);

		// Brightness is clicked after screen mode, where its button shows, and each click's event
		// must be logged in click order.
		int[] buttons = { R.id.btn_turnon, R.id.btn_camera, R.id.btn_color, R.id.btn_screen,
				R.id.btn_brightness, R.id.btn_led };
		for (int id : buttons) {
			activity.findViewById(id).performClick();
			Device.idle();
		}
		// Stopping logs the session stop that ends the expected list.
		controller.pause().stop();

		List<String> logged = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsTracker"))
			logged.add(item.msg);
		assertEquals(Arrays.asList("init", "session start telvanex.light.clock", "event CLICK TURNON", "event CLICK BTN CAMERA",
				"event CLICK BTN COLOR", "event CLICK SCREEN MODE", "event CLICK BTN BRIGHTNESS",
				"event CLICK LED MODE", "session stop telvanex.light.clock"), logged);
	}

	private static SharedPreferences prefs() {
		// The same file as activity.getPreferences(0), which is named after the activity class.
		return RuntimeEnvironment.getApplication().getSharedPreferences("Flashlight", 0);
	}

	private static SharedPreferences ratingPrefs() {
		// The file holding INSTALL_TIME and RATING_TIME.
		return RuntimeEnvironment.getApplication().getSharedPreferences("RATING_PREF", 0);
	}

	private static int lightColour(Flashlight activity) {
		// Fails with ClassCastException when the background isn't a plain colour.
		return ((ColorDrawable) activity.findViewById(R.id.layout_screen).getBackground())
				.getColor();
	}

	/** The colour that the middle of the screen shows, drawn from the window's decor view. */
	private static int middlePixel(Flashlight activity) {
		View decor = activity.getWindow().getDecorView();
		// The decor must already be laid out, as Bitmap.createBitmap rejects a zero width or
		// height.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		return bitmap.getPixel(decor.getWidth() / 2, decor.getHeight() / 2);
	}

	private static float brightness(Flashlight activity) {
		return activity.getWindow().getAttributes().screenBrightness;
	}

	private static void touch(View view, float x) {
		long time = SystemClock.uptimeMillis();
		// One DOWN is enough, since ColorPicker picks on DOWN; the down and event times are the
		// same.
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x,
				view.getHeight() / 2f, 0));
	}

	private static void pressBack(Flashlight activity) {
		// Down then up, as a hardware press sends.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** The clock as the screen should show it now in a zone: hour:minute AM/PM, date, weekday. */
	private static String clockOf(String zone) {
		// hh is the 12-hour hour with a leading zero; the US locale and upper case match the
		// screen's month and weekday text.
		SimpleDateFormat format = new SimpleDateFormat("hh:mm a, MMM dd, E", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone(zone));
		return format.format(new Date()).toUpperCase(Locale.US);
	}

	/** The shown clock is the one at the start or, past a minute's turn, the one at the end. */
	private static void assertClock(String before, String after, Flashlight activity) {
		// Joined as in FlashlightStart: hour, separator and minute, then a space, the AM/PM text,
		// the date and the weekday.
		String shown = text(activity, R.id.timehour) + text(activity, R.id.timesep)
				+ text(activity, R.id.timemin) + " " + text(activity, R.id.ampm) + ", "
				+ text(activity, R.id.date) + ", " + text(activity, R.id.weekday);
		assertTrue(shown + " is neither " + before + " nor " + after,
				shown.equals(before) || shown.equals(after));
	}

	private static String text(Flashlight activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
