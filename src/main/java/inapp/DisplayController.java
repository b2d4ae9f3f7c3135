package inapp;

import callbacks.MessageDisplayCallbacks;

/**
 * In-app messaging's front: triggered messages go to the display set here (none until a display
 * registers), with callbacks built from the display dependencies.
 */
public final class DisplayController {
    public MessageDisplay display;
    public final Dependencies displayDependencies;

    public DisplayController(Dependencies displayDependencies) {
        this.displayDependencies = displayDependencies;
    }

    /** Shows a message and reports through its callbacks. */
    public interface MessageDisplay {
        void displayMessage(Object message, MessageDisplayCallbacks callbacks);
    }

    /** What the display callbacks are built from. */
    public static final class Dependencies {
        public final Object impressionStore;
        public final Object clock;
        public final Object schedulers;
        public final Object rateLimiter;
        public final Object campaignCache;
        public final Object rateLimit;
        public final Object metricsLogger;

        public Dependencies(Object impressionStore, Object clock, Object schedulers, Object rateLimiter,
                Object campaignCache, Object rateLimit, Object metricsLogger) {
            this.impressionStore = impressionStore;
            this.clock = clock;
            this.schedulers = schedulers;
            this.rateLimiter = rateLimiter;
            this.campaignCache = campaignCache;
            this.rateLimit = rateLimit;
            this.metricsLogger = metricsLogger;
        }
    }
}
