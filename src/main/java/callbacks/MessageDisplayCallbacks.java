package callbacks;

/**
 * The callbacks an in-app message display reports through (impressions, clicks, dismissals), with
 * what they need: the stores, clock, schedulers, rate limiting, campaign cache and metrics logger,
 * and the message shown with the event that triggered it.
 */
public final class MessageDisplayCallbacks {
    public final Object impressionStore;
    public final Object clock;
    public final Object schedulers;
    public final Object rateLimiter;
    public final Object campaignCache;
    public final Object rateLimit;
    public final Object metricsLogger;
    public final Object message;
    public final String triggeringEvent;

    public MessageDisplayCallbacks(Object impressionStore, Object clock, Object schedulers, Object rateLimiter,
            Object campaignCache, Object rateLimit, Object metricsLogger, Object message, String triggeringEvent) {
        this.impressionStore = impressionStore;
        this.clock = clock;
        this.schedulers = schedulers;
        this.rateLimiter = rateLimiter;
        this.campaignCache = campaignCache;
        this.rateLimit = rateLimit;
        this.metricsLogger = metricsLogger;
        this.message = message;
        this.triggeringEvent = triggeringEvent;
    }
}
