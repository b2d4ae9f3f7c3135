package player;

import analytics.AnalyticsCollector;

/** Hosts the player's listeners, among them its analytics collector. */
public class PlayerListenerHost {

    public final AnalyticsCollector analyticsCollector;
    /** The player's listener calls, its media source, and the input format it is playing. */
    public final app.player.ListenerEvents listeners = new app.player.ListenerEvents();
    public app.video.MediaSource mediaSource;
    public androidx.media3.common.b_2 currentInput;

    public PlayerListenerHost(AnalyticsCollector analyticsCollector) {
        this.analyticsCollector = analyticsCollector;
    }
}
