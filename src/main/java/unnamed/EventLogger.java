/*
 * Sends an analytics event named category plus action, so RATE and SELECTION become RATE
 * SELECTION, carrying one key-value pair.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class EventLogger {
    public static final void logEvent(String category, String action, String key, String value) {
        Map params = new HashMap();
        params.put(key, value);
        AnalyticsTracker.trackEvent(category + " " + action, params);
    }
}
