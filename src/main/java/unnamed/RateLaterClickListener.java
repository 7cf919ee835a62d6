/*
 * On a click in its dialog, logs RESULT NO under RATE SELECTION and stores in RATING_TIME a time
 * 40 days ahead; the which argument is not read, so every button behaves the same.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class RateLaterClickListener
        implements DialogInterface.OnClickListener {

    private final Context context;
    private final SharedPreferences preferences;

    public RateLaterClickListener(Context ctx, SharedPreferences prefs) {
        context = ctx;
        preferences = prefs;
    }


    @Override
    public final void onClick(DialogInterface d, int which) {
        EventLogger.logEvent("RATE", "SELECTION", "RESULT", "NO");
        SharedPreferences.Editor prefEditor = preferences.edit();
        // The 1000L makes the product a long: 40 days is 3,456,000,000 ms, beyond the int maximum
        // of 2,147,483,647.
        prefEditor.putLong("RATING_TIME",System.currentTimeMillis() + 1000L * 60 * 60 * 24 * 40);
        prefEditor.commit();
    }
}
