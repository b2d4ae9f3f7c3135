package player;

import analytics.AnalyticsCollector;

/** Hosts the player's listeners, among them its analytics collector. */
public class PlayerListenerHost {

    public final AnalyticsCollector analyticsCollector;

    public PlayerListenerHost(AnalyticsCollector analyticsCollector) {
        this.analyticsCollector = analyticsCollector;
    }
}
