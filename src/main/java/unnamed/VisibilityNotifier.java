/*
 * Turns a visibility change into a map that holds isVisible as "1" or "0". The map is then passed
 * with the event name onAdVisibilityChanged to the owner's a method.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

final class VisibilityNotifier implements VisibilityListener {

  private com.google.android.gms.internal.ex owner;

  public VisibilityNotifier(com.google.android.gms.internal.ex owner) {
    this.owner = owner;
  }

  @Override
  public final void onVisibilityChanged(boolean visible) {
    Map map = new HashMap();
    map.put("isVisible", visible ? "1" : "0");
    owner.a("onAdVisibilityChanged", map);
  }
}
