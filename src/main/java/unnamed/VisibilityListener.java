/*
 * Callback that receives a boolean whenever visibility changes.
 */
package unnamed;

public interface VisibilityListener {
  public abstract void onVisibilityChanged(boolean isVisible);
}
