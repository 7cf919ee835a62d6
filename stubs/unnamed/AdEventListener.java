package unnamed;

/**
 * Stand-in for the ad library's ad listener: told when a banner has loaded or failed to load.
 */
public abstract class AdEventListener {

  public abstract void onAdLoaded();

  public abstract void onAdFailedToLoad(int errorCode);
}
