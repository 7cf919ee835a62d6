package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad library's container that holds a loaded banner.
 */
final class AdContainerView extends FrameLayout {

  AdContainerView(Context context) {
    super(context);
  }
}
