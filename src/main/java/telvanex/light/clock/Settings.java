package telvanex.light.clock;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Settings kept in the default shared preferences.
 */
public class Settings {

	/**
	 * Whether the LED lights by itself when the flashlight starts; true when nothing is stored.
	 */
	public static boolean loadAutoStart(Context context) {
		// These are the default shared preferences, a different file from the activity's own
		// getPreferences file.
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("KEY_AUTO_START", true);
	}
}
