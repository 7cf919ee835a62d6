/*
 * Answers the rating dialog's positive button: logs the choice, stores the never-ask-again marker
 * in the given preferences and opens the app's store page through a market URI built from the
 * package name.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class RatingYesListener
        implements DialogInterface.OnClickListener {

    private final Context context;
    private final SharedPreferences preferences;

    public RatingYesListener(Context ctx, SharedPreferences prefs) {
        context = ctx;
        preferences = prefs;
    }


    @Override
    public final void onClick(DialogInterface d, int which) {
        EventLogger.logEvent("RATE", "SELECTION", "RESULT", "YES");
        SharedPreferences.Editor prefEditor = preferences.edit();
        // RATING_TIME 1 means never ask again.
        prefEditor.putLong("RATING_TIME", 1);
        // commit writes synchronously, so the marker is stored before another activity takes over.
        prefEditor.commit();
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
    }
}
