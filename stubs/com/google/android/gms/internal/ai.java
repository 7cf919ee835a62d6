package com.google.android.gms.internal;

/**
 * Stand-in for the ad library's ad request; this app sets nothing on it.
 */
public final class ai {
}
