package unnamed;

import com.google.android.gms.internal.al;

/**
 * Stand-in for the ad library's banner sizes, in dp.
 */
public final class AdSizeConstants {

  public static final al PORTRAIT_BANNER = new al(320, 50, false);
  public static final al LANDSCAPE_BANNER = new al(468, 60, false);
}
