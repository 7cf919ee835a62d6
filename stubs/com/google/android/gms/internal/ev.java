package com.google.android.gms.internal;

/**
 * Stand-in for the ad library's request info: b is the SDK version string.
 */
public final class ev {

  public final String b;

  public ev(String version) {
    b = version;
  }
}
