/*
 * Handles ad load results for a Flashlight: a load starts its fade-in unless the Flashlight is in
 * mode 20 or 21, and a failure logs the code and calls Flashlight.unusedHookAlt.
 */
package unnamed;

import android.util.Log;

import telvanex.light.clock.Flashlight;

public final class AdStatusListener extends AdEventListener {

    final Flashlight flashlight;

    public AdStatusListener(final Flashlight flashlight) {
        this.flashlight = flashlight;
    }

    @Override
    public final void onAdLoaded() {

        if (Flashlight.getMode( this.flashlight) == 21 || Flashlight.getMode( this.flashlight) == 20) {
            return;
        }

        this.flashlight.startFadeIn();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        // No separator is added, so error code 3 logs as admob error3.
        Log.e("torchapp", "admob error" + errorCode);
        Flashlight.unusedHookAlt();
    }
}
