package app.misc;

import analytics.Flags;
import analytics.AnalyticsService;

/** What an upload controller is built from: the runtime it serves and its flag reader. */
public final class ControllerConfig {
    public final AnalyticsService runtime;
    public final Flags.Source flagReader;

    public ControllerConfig(AnalyticsService runtime, Flags.Source flagReader) {
        this.runtime = runtime;
        this.flagReader = flagReader;
    }
}
