/*
 * Click handler that toggles the Flashlight's light and then records a CLICK TURNON analytics
 * event.
 */
package unnamed;

import android.view.View;

import telvanex.light.clock.Flashlight;

public final class TurnOnClickListener implements View.OnClickListener {

    final Flashlight flashlight;

    public TurnOnClickListener(final Flashlight flashlight) {
        this.flashlight = flashlight;
    }

    @Override
    public final void onClick(View view) {

        this.flashlight.toggleLight();
        AnalyticsTracker.trackEvent("CLICK TURNON");
    }
}
