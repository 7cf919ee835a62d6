/*
 * Runs one frame of the Flashlight's current light effect on each call, then schedules
 * strobeRunnable on the Flashlight's handler to return after a mode-specific delay. The mode picks
 * the effect, and the strobe speed either indexes the interval, step and delay tables or scales a
 * step directly. The pulse counter, pulse index, pulse-on flag, scale factor, effect step and
 * display matrix all live in the Flashlight and are shared across modes, so a new mode starts from
 * whatever values the last one left. A mode with no case here draws nothing and posts nothing.
 */
package unnamed;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import telvanex.light.clock.Flashlight;

public final class FlashAnimator implements Runnable {

    final Flashlight flashlight;

    public FlashAnimator(final Flashlight flashlight) {
        this.flashlight = flashlight;
    }

    @Override
    public final void run() {

        // postDelayed measures its delay from the call, so cases that post before drawing keep the
        // drawing time inside the interval; cases 10, 12 and 13 post after drawing, so their
        // drawing time adds to the period.
        switch (Flashlight.getMode(this.flashlight)) {
            case 1:
                // Case 1 lights the color on one tick in three: starting from 0 the counter runs
                // 1, 2, 0, and only 0 applies the color while the other ticks apply color 0;
                // taking the remainder after the increment keeps the counter in 0 to 2 even if
                // another mode left it larger.
                Flashlight.getHandler( this.flashlight).postDelayed(this.flashlight.strobeRunnable, Flashlight.getStrobeIntervals()[Flashlight.getStrobeSpeed( this.flashlight)]);
                Flashlight.setPulseCounter( this.flashlight, Flashlight.getPulseCounter( this.flashlight) + 1);
                Flashlight.setPulseCounter( this.flashlight, Flashlight.getPulseCounter( this.flashlight) % 3);

                if (Flashlight.getPulseCounter( this.flashlight) == 0) {
                    this.flashlight.applyColor(Flashlight.getColor(this.flashlight));
                    break;
                }

                this.flashlight.applyColor(0);
                break;

            case 5:
                //Strobe
                Flashlight.getHandler( this.flashlight).postDelayed(this.flashlight.strobeRunnable, Flashlight.getStrobeIntervals()[Flashlight.getStrobeSpeed( this.flashlight)]);
                Flashlight.setPulseCounter( this.flashlight, Flashlight.getPulseCounter( this.flashlight) + 1);
                Flashlight.setPulseCounter( this.flashlight, Flashlight.getPulseCounter( this.flashlight) % 3);

                if (Flashlight.getPulseCounter( this.flashlight) == 0) {
                    Flashlight.applyTextColor( this.flashlight, Flashlight.getColor( this.flashlight));
                    break;
                }

                Flashlight.applyTextColor( this.flashlight, 0);
                break;

            case 13:
                //Ticker
                Flashlight.getBackgroundImage(this.flashlight).setImageBitmap(Flashlight.getTickerBitmap( this.flashlight));
                // The delay shrinks by 10 ms per speed step: speed 3 gives 120 - 30 = 90 ms.
                Flashlight.getHandler( this.flashlight).postDelayed(this.flashlight.strobeRunnable, 120 - Flashlight.getStrobeSpeed( this.flashlight) * 10);
                break;

            case 12:
                //Marquee
                Flashlight.getBackgroundImage(this.flashlight).setImageBitmap(Flashlight.getMarqueeBitmap( this.flashlight));
                Flashlight.getHandler( this.flashlight).postDelayed(this.flashlight.strobeRunnable, 120 - Flashlight.getStrobeSpeed( this.flashlight) * 10);
                break;

            case 2:
            case 3:
                // Modes 2 and 3 cross-fade two views every 30 ms: pulseIndex moves by
                // pulseSteps[speed], falling while pulseOn is true and rising otherwise, and
                // reverses at the 0 and 255 limits.
                Flashlight.getHandler( this.flashlight).postDelayed(this.flashlight.strobeRunnable, 30);
                if (Flashlight.isPulseOn(this.flashlight)) {
                    Flashlight.setPulseIndex( this.flashlight, Flashlight.getPulseIndex( this.flashlight) - Flashlight.getPulseSteps()[Flashlight.getStrobeSpeed( this.flashlight)]);
                    if (Flashlight.getPulseIndex( this.flashlight) < 0) {
                        Flashlight.setPulseIndex( this.flashlight, 0);
                        Flashlight.setPulseOn( this.flashlight, false);
                    }
                } else {
                    Flashlight.setPulseIndex( this.flashlight, Flashlight.getPulseIndex( this.flashlight) + Flashlight.getPulseSteps()[Flashlight.getStrobeSpeed( this.flashlight)]);
                    // With a step of 20, the index goes 250, then 270, which is clamped to 255
                    // with pulseOn set, so the next tick falls to 235.
                    if (Flashlight.getPulseIndex( this.flashlight) > 255) {
                        Flashlight.setPulseIndex( this.flashlight, 255);
                        Flashlight.setPulseOn( this.flashlight, true);
                    }

                }

                // The left alpha is pulseIndex and the right alpha is its complement, so the two
                // always add up to 255; mode 2 fades red against blue, while mode 3 uses the
                // current color's RGB on both sides.
                if (Flashlight.getMode(this.flashlight) == 2) {
                    Flashlight.getTextSwitcher(this.flashlight).setBackgroundColor(Color.BLACK);
                    Flashlight.getLeftView(this.flashlight).setBackgroundColor(Color.argb(Flashlight.getPulseIndex( this.flashlight), 255, 0, 0));
                    Flashlight.getRightView(this.flashlight).setBackgroundColor(Color.argb(255 - Flashlight.getPulseIndex( this.flashlight), 0, 0, 255));
                } else {
                    Flashlight.getTextSwitcher(this.flashlight).setBackgroundColor(Color.BLACK);
                    int color = Flashlight.getColor( this.flashlight);
                    Flashlight.getLeftView(this.flashlight).setBackgroundColor(Color.argb(Flashlight.getPulseIndex( this.flashlight), Color.red(color), Color.green(color), Color.blue(color)));
                    Flashlight.getRightView(this.flashlight).setBackgroundColor(Color.argb(255 - Flashlight.getPulseIndex( this.flashlight), Color.red(color), Color.green(color), Color.blue(color)));
                }
                break;

            case 6:
                //Disco
                Flashlight.getHandler( this.flashlight).postDelayed(this.flashlight.strobeRunnable, Flashlight.getStrobeIntervals()[Flashlight.getStrobeSpeed( this.flashlight)] * 2);
                Flashlight.setPulseCounter( this.flashlight, Flashlight.getPulseCounter( this.flashlight) + 1);
                Flashlight.setPulseCounter( this.flashlight, Flashlight.getPulseCounter( this.flashlight) % Flashlight.getColorPalette().length);

                this.flashlight.applyColor(Flashlight.getColorPalette()[Flashlight.getPulseCounter( this.flashlight)]);
                break;

            case 7:
                //Text
                Flashlight.getHandler( this.flashlight).postDelayed(this.flashlight.strobeRunnable, Flashlight.getStrobeIntervals()[Flashlight.getStrobeSpeed( this.flashlight)] * 4);
                Flashlight.setPulseCounter( this.flashlight, Flashlight.getPulseCounter( this.flashlight) + 1);
                Flashlight.setPulseCounter( this.flashlight, Flashlight.getPulseCounter( this.flashlight) % 4);

                Flashlight.setText( this.flashlight, Flashlight.getTexts( this.flashlight)[Flashlight.getPulseCounter( this.flashlight)]);
                break;

            case 8: {
                Flashlight.getHandler( this.flashlight).postDelayed(this.flashlight.strobeRunnable, 45);
                // The rotation accumulates in displayMatrix around the center point, at 7 degrees
                // per speed step every 45 ms; speed 2 turns 14 degrees a tick.
                this.flashlight.displayMatrix.postRotate(Flashlight.getStrobeSpeed( this.flashlight)*7, this.flashlight.centerX, this.flashlight.centerY);
                Flashlight.getBackgroundImage(this.flashlight).setImageMatrix(this.flashlight.displayMatrix);
            }
            break;

            case 9: {
                // Running Text
                final long defStrobeDelay = Flashlight.getStrobeDelays()[Flashlight.getStrobeSpeed( this.flashlight)];
                Flashlight.getHandler(this.flashlight).postDelayed(this.flashlight.strobeRunnable, defStrobeDelay);
                TextView textView = (TextView) Flashlight.getTextSwitcher(this.flashlight).getCurrentView();

                // The text width is measured once, from the first line, as soon as the view has a
                // layout, and stays cached while it is nonzero; until then the tick only reposts.
                if(textView.getLayout() != null && Flashlight.getTextWidth( this.flashlight) == 0)
                    Flashlight.setTextWidth( this.flashlight, (int) textView.getLayout().getLineWidth(0));

                if (Flashlight.getTextWidth( this.flashlight) != 0) {

                    // Once the scroll passes the text's width, the view jumps to a scroll of minus
                    // that width, so the text restarts shifted right by its own width and moves
                    // left again.
                    if (textView.getScrollX() > Flashlight.getTextWidth( this.flashlight))
                        textView.scrollTo(-Flashlight.getTextWidth( this.flashlight), 0);

                    else
                        textView.scrollBy((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Flashlight.getStrobeSteps()[Flashlight.getStrobeSpeed( this.flashlight)], this.flashlight.getResources().getDisplayMetrics()), 0);

                }
            }
            break;

            case 10: {
                //breathe
                if (Flashlight.isPulseOn(this.flashlight)) {
                    Flashlight.setScaleFactor( this.flashlight, Flashlight.getScaleFactor( this.flashlight) - 0.005f);
                    if (Flashlight.getScaleFactor( this.flashlight) < 1f) {
                        Flashlight.setScaleFactor( this.flashlight, 1f);
                        Flashlight.setPulseOn( this.flashlight, false);
                    }
                } else {
                    Flashlight.setScaleFactor( this.flashlight, Flashlight.getScaleFactor( this.flashlight) + 0.005f);
                    if (Flashlight.getScaleFactor( this.flashlight) > 1.06f) {
                        Flashlight.setScaleFactor( this.flashlight, 1.06f);
                        Flashlight.setPulseOn( this.flashlight, true);
                    }
                }

                Flashlight.getBackgroundImage(this.flashlight).setImageBitmap(Flashlight.renderEffectFor( this.flashlight, Flashlight.getScaleFactor( this.flashlight)));
                Flashlight.getHandler( this.flashlight).postDelayed(this.flashlight.strobeRunnable, 120);
            }
            break;

            case 11: {
                //vortex
                float rotationStep = (Flashlight.getStrobeSpeed( this.flashlight))/2.0f;
                Flashlight.setEffectStep( this.flashlight, Flashlight.getEffectStep( this.flashlight) + 1);

                if (Flashlight.isPulseOn(this.flashlight)) {
                    rotationStep = -rotationStep;
                }

                // Every 31 ticks, about 2.3 s, the direction and a palette color are picked at
                // random; the sign was already taken from pulseOn above, so the new direction
                // applies from the next tick.
                if (Flashlight.getEffectStep( this.flashlight) > 30) {
                    Flashlight.setEffectStep( this.flashlight, 0);
                    Flashlight.setPulseOn( this.flashlight, Flashlight.getRandom( this.flashlight).nextBoolean());
                    int colorIndex = Flashlight.getRandom( this.flashlight).nextInt(Flashlight.getColorPalette().length);
                    this.flashlight.applyColor(Flashlight.getColorPalette()[colorIndex]);
                }

                Flashlight.getHandler( this.flashlight).postDelayed(this.flashlight.strobeRunnable, 75);
                this.flashlight.displayMatrix.postRotate(rotationStep, this.flashlight.centerX, this.flashlight.centerY);
                Flashlight.getBackgroundImage(this.flashlight).setImageMatrix(this.flashlight.displayMatrix);
            }
            break;
        }
    }
}
