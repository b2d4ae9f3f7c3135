/*
 * Stand-in for com.google.android.gms.internal.measurement.l1_2, an obfuscated class of the app's
 * build (no published jar has it): the measurement client behind Firebase Analytics. c runs an
 * action against it, in order, on its own thread; the analytics back end is not reached.
 */
package com.google.android.gms.internal.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class l1_2 {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** The user id that the events are sent under; null when none is set. */
    public volatile String userId;
    /** The user properties set, by name. */
    public final java.util.Map<String, String> userProperties = new java.util.concurrent.ConcurrentHashMap<>();

    public void c(Runnable action) {
        executor.execute(action);
    }
}
