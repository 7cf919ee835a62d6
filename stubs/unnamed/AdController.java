package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ai;
import com.google.android.gms.internal.al;
import com.google.android.gms.internal.ev;

/**
 * Stand-in for the ad library's banner controller behind AdView. No ad server is asked: a load
 * shows the session's container in the host view, marks the session loaded, tells its listener
 * and schedules the next refresh.
 */
public final class AdController {

  static final String SDK_VERSION = "stand-in-1";

  final AdRefreshScheduler scheduler = new AdRefreshScheduler(this);
  AdSession session;
  private final ViewGroup host;
  private String adUnitId;
  private al adSize;
  private AdEventListener adListener;

  public AdController(ViewGroup host) {
    this.host = host;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdSize(al adSize) {
    this.adSize = adSize;
  }

  public void setAdListener(AdEventListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(ai request) {
    if (session == null) {
      session = new AdSession(host.getContext(), adSize, adUnitId, new ev(SDK_VERSION));
      if (session.adView != null) {
        host.addView(session.adView);
      }
    }
    session.adListener = adListener;
    reloadAd(request);
  }

  void reloadAd(ai request) {
    if (session.adView != null) {
      session.adView.setVisibility(View.VISIBLE);
    }
    session.isLoaded = true;
    if (session.adListener != null) {
      session.adListener.onAdLoaded();
    }
    scheduler.schedule(request);
  }

  public void destroy() {
    scheduler.cancel();
  }

  public void pause() {
    scheduler.isPaused = true;
    if (scheduler.isScheduled) {
      scheduler.refreshHandler.removeCallbacks(scheduler.refreshTask);
    }
  }

  public void resume() {
    if (scheduler.isPaused) {
      scheduler.isPaused = false;
      if (scheduler.isScheduled) {
        scheduler.isScheduled = false;
        scheduler.schedule(scheduler.adRequest, scheduler.refreshDelay);
      }
    }
  }
}
