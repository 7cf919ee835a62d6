package com.google.android.gms.internal;

/**
 * Stand-in for the ad library's ad size: g the width, d the height, e set for a size that needs
 * no container view.
 */
public final class al {

  public final int g;
  public final int d;
  public final boolean e;

  public al(int width, int height, boolean noContainer) {
    g = width;
    d = height;
    e = noContainer;
  }
}
