/*
 * Stand-in for com.google.firebase.perf.util.Timer (Firebase Performance's clock reading), with
 * the obfuscated members the app uses: a (wall-clock start in microseconds) and c() (restart).
 */
package com.google.firebase.perf.util;

import java.util.concurrent.TimeUnit;

public class Timer {

    /** Wall-clock time of the start, in microseconds. */
    public long a;
    /** Monotonic time of the start, in nanoseconds. */
    public long b;

    public Timer() {
        c();
    }

    /** Restarts the timer at now. */
    public void c() {
        a = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        b = System.nanoTime();
    }
}
