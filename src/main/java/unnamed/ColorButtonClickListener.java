/*
 * Click handler that calls Flashlight.unusedHook, restarts the Flashlight's idle timer, opens its
 * color picker and then records a CLICK BTN COLOR analytics event.
 */
package unnamed;

import android.view.View;

import telvanex.light.clock.Flashlight;

public final class ColorButtonClickListener implements View.OnClickListener {

        final Flashlight flashlight;

        public ColorButtonClickListener(final Flashlight flashlight) {
            this.flashlight = flashlight;
        }

        @Override
        public final void onClick(View view) {
            Flashlight.unusedHook();
            this.flashlight.resetIdleTimer();
            Flashlight.showColorPicker( this.flashlight);
            AnalyticsTracker.trackEvent("CLICK BTN COLOR");
        }
    }
