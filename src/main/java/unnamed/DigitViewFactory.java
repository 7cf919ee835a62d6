/*
 * Supplies the child views of a Flashlight's ViewSwitcher: each call builds a large, bold,
 * full-size TextView and adds it to the Flashlight's text view list, so that list holds one entry
 * per view created.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import telvanex.light.clock.Flashlight;

public final class DigitViewFactory implements ViewSwitcher.ViewFactory {

        final Flashlight flashlight;

        public DigitViewFactory(final Flashlight flashlight) {
            this.flashlight = flashlight;
        }

        @Override
        public final View makeView() {
            TextView textView = new TextView(this.flashlight);
            textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // The size is in scaled pixels, since setTextSize(float) uses sp.
            textView.setTextSize(180.0F);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setIncludeFontPadding(false);
            // A 0.9 spacing multiplier with no font padding packs the text tighter than the
            // default.
            textView.setLineSpacing(0.0F, 0.9F);
            Flashlight.getTextViews(this.flashlight).add(textView);
            return textView;
        }
    }
