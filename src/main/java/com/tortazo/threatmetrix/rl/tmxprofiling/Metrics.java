package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Durations of the steps of a profiling run, by name, in milliseconds.
 */
public final class Metrics {
    private static final Metrics INSTANCE = new Metrics();
    private final Map<String, Long> durations = new LinkedHashMap<>();

    private Metrics() {
    }

    public static Metrics get() {
        return INSTANCE;
    }

    public synchronized void record(String name, long millis) {
        durations.put(name, millis);
    }
}
