package metrics;

import java.util.List;

/** The client metrics sent with an upload: window, drops per source, store size and app. */
public final class MetricsSnapshot {
    public final TimeWindow window;
    public final List<SourceDrops> logSourceMetrics;
    public final GlobalStats globalMetrics;
    public final String appNamespace;

    public MetricsSnapshot(TimeWindow window, List<SourceDrops> logSourceMetrics, GlobalStats globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
