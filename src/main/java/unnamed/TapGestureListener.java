/*
 * Gesture callbacks for a Flashlight: single taps and double taps both call Flashlight.unusedHook
 * when getCounter is 1 and Flashlight.unusedHookAlt otherwise, and flings are consumed with no
 * action.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import telvanex.light.clock.Flashlight;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

        final Flashlight flashlight;

        public TapGestureListener(final Flashlight flashlight) {
            this.flashlight = flashlight;
        }

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent event) {
            // GestureDetector also reports the first tap of a double tap through onSingleTapUp, so
            // one double tap can run this choice twice.
            if (Flashlight.getCounter(this.flashlight) == 1) {
                Flashlight.unusedHook();
            } else {
                Flashlight.unusedHookAlt();
            }

            return true;
        }

        @Override
        public final boolean onDoubleTap(MotionEvent event) {
            if (Flashlight.getCounter(this.flashlight) == 1) {
                Flashlight.unusedHook();

            } else {
                Flashlight.unusedHookAlt();
            }

            return true;
        }
    }
