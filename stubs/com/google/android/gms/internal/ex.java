package com.google.android.gms.internal;

import java.util.Map;

/**
 * Stand-in for the ad library's event sink of an ad view: a(event, params) sends one event.
 */
public interface ex {
  void a(String event, Map params);
}
