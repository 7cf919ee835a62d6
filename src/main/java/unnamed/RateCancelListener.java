/*
 * When its dialog is cancelled, logs a RATE SELECTION event with RESULT CANCEL and stores in
 * RATING_TIME a time 15 days ahead.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class RateCancelListener
        implements DialogInterface.OnCancelListener {

    private final Context context;
    private final SharedPreferences preferences;

    public RateCancelListener(Context ctx, SharedPreferences prefs) {
        context = ctx;
        preferences = prefs;
    }


    @Override
    public final void onCancel(DialogInterface d) {
        EventLogger.logEvent("RATE", "SELECTION", "RESULT", "CANCEL");
        SharedPreferences.Editor prefEditor = preferences.edit();
        // 15 days is 1,296,000,000 ms, which still fits in int arithmetic before being added to
        // the long time.
        prefEditor.putLong("RATING_TIME",System.currentTimeMillis() + 1000 * 60 * 60 * 24 * 15);
        prefEditor.commit();
    }
}
