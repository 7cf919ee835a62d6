/*
 * Holds the state of one ad load: the request, unit id, context, size, an optional container view,
 * the loaded ad and the listeners that report its events. The constructor builds the container
 * view from the size and then starts deferred signal collection.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.HashSet;

final class AdSession {

  public final SignalHolder deferredSignals;
  public final AdContainerView adView;
  public final com.google.android.gms.internal.ev adRequest;
  public final String adUnitId;
  public final Context context;
  public LoadedAd loadedAd;
  public boolean isLoaded;
  public com.google.android.gms.internal.al adSize;
  public VideoEventListener videoListener;
  public AdClosedHandler adClosedListener;
  public InAppPurchaseHandler inAppPurchaseListener;
  public ImpressionHandler impressionListener;
  public AppEventHandler appEventListener;
  public RewardEventListener rewardListener;
  public MediationEventListener mediationListener;
  public AdEventListener adListener;
  HashSet pendingKeys;

  public AdSession(Context ctxt, com.google.android.gms.internal.al size, String unitId, com.google.android.gms.internal.ev request) {
    loadedAd = null;
    isLoaded = false;
    pendingKeys = null;
    // When size.e is set, no container is created and adView stays null; otherwise the container
    // takes its minimum width and height from size.g and size.d.
    if(size.e) {
      adView = null;
    } else {
      adView = new AdContainerView(ctxt);
      adView.setMinimumWidth(size.g);
      adView.setMinimumHeight(size.d);
      // The container keeps its minimum size but is not shown.
      adView.setVisibility(View.INVISIBLE);
    }
    adSize = size;
    adUnitId = unitId;
    context = ctxt;
    adRequest = request;
    // This runs last because DeferredSignals reads adRequest and context from this session, and it
    // may do so at once on the calling thread.
    deferredSignals = new SignalHolder(new DeferredSignals(this));
  }
}
