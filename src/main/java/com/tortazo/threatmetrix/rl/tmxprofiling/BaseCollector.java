package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.Map;

/**
 * One attribute collector of a profiling run: collect gathers its value, populate writes it into
 * the request parameters.
 */
public abstract class BaseCollector {

    public enum CollectorType {
        COLLECTOR_TYPE_TIMESTAMP,
        COLLECTOR_TYPE_DRM
    }

    /** How long the run may wait for this collector, in milliseconds. */
    public final long timeoutMillis;
    /** Whether the collected value is sent as a digest. */
    public final boolean hashed;

    public BaseCollector(long timeoutMillis) {
        this(timeoutMillis, false);
    }

    public BaseCollector(long timeoutMillis, boolean hashed) {
        this.timeoutMillis = timeoutMillis;
        this.hashed = hashed;
    }

    public abstract CollectorType getType();

    public abstract void collect(CollectionContext collectionContext, Map<String, String> params) throws InterruptedException;

    public abstract void populate(Map<String, String> params);
}
