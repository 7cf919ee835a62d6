/*
 * Prints the app's visible state after a start: the clock line, the battery icon's name, the mode,
 * each control button's state, the window brightness, the light colour and the camera's flash
 * mode, with no assertions.
 */
package telvanex.light.clock;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: launches Flashlight on a device whose camera has a torch and a battery at 57 % and prints what the
 * screen shows. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashlightStart {

	@Test
	public void start() {
		Device.giveFlash(true);
		// Sticky, so a receiver the activity registers during launch still gets level 57; a plain
		// broadcast sent now would be missed.
		RuntimeEnvironment.getApplication().sendStickyBroadcast(
				new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57));
		Flashlight activity = Device.launch().get();
		// Lets the preview surface appear before the state is read, as the LED tests do before
		// checking the torch.
		Device.showSurface(activity);

		System.out.println("Flashlight is running");
		System.out.println("clock: " + text(activity, R.id.timehour) + text(activity, R.id.timesep)
				+ text(activity, R.id.timemin) + " " + text(activity, R.id.ampm) + ", "
				+ text(activity, R.id.date) + ", " + text(activity, R.id.weekday));
		Drawable battery = ((ImageView) activity.findViewById(R.id.battery)).getDrawable();
		// The shadow tells which resource the drawable was made from, printed here by name.
		System.out.println("battery icon: " + activity.getResources().getResourceEntryName(
				shadowOf(battery).getCreatedFromResId()));
		// 21 is LED mode; any other value prints as screen.
		System.out.println("mode: " + (Flashlight.getMode(activity) == 21 ? "LED" : "screen"));
		int[] buttons = { R.id.btn_turnon, R.id.btn_color, R.id.btn_camera, R.id.btn_brightness,
				R.id.btn_led, R.id.btn_screen };
		for (int id : buttons) {
			View button = activity.findViewById(id);
			// isShown is false when the view or any ancestor isn't visible, so "gone" also covers
			// invisible buttons.
			System.out.println("button " + activity.getResources().getResourceEntryName(id) + ": "
					+ (button.isShown() ? "visible" : "gone")
					+ (button.isSelected() ? ", selected" : "")
					+ (button.isEnabled() ? "" : ", disabled"));
		}
		System.out.println("window brightness: "
				+ activity.getWindow().getAttributes().screenBrightness);
		Drawable light = activity.findViewById(R.id.layout_screen).getBackground();
		// %08X keeps the alpha byte; a background that isn't a ColorDrawable prints none.
		System.out.println("light colour: " + (light instanceof ColorDrawable ? String.format(
				"#%08X", ((ColorDrawable) light).getColor()) : "none"));
		System.out.println("camera flash mode: " + Device.flashMode());
	}

	private static String text(Flashlight activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
