package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ai;
import com.google.android.gms.internal.al;

import unnamed.AdController;
import unnamed.AdEventListener;

/**
 * Stand-in for the ad library's banner view. It shows no ad and asks no server: it drives an
 * AdController, which loads at once and refreshes on its schedule.
 */
public class AdView extends FrameLayout {

  private final AdController controller;

  public AdView(Context context) {
    super(context);
    controller = new AdController(this);
  }

  public void setAdUnitId(String adUnitId) {
    controller.setAdUnitId(adUnitId);
  }

  public void setAdSize(al adSize) {
    controller.setAdSize(adSize);
  }

  public void setAdListener(AdEventListener listener) {
    controller.setAdListener(listener);
  }

  /** Loads an ad. */
  public void a(ai request) {
    controller.loadAd(request);
  }

  /** Destroys the banner. */
  public void a() {
    controller.destroy();
  }

  /** Pauses the refresh. */
  public void b() {
    controller.pause();
  }

  /** Resumes the refresh. */
  public void c() {
    controller.resume();
  }
}
