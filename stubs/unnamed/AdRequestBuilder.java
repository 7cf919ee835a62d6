package unnamed;

import com.google.android.gms.internal.ai;

/**
 * Stand-in for the ad library's request builder.
 */
public final class AdRequestBuilder {

  public ai build() {
    return new ai();
  }
}
