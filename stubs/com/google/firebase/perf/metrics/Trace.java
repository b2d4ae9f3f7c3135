/*
 * Stand-in for com.google.firebase.perf.metrics.Trace (a Firebase Performance custom trace),
 * with the internal constructor the app calls: a named trace that records its start and stop
 * time and hands the finished trace to the transport.
 */
package com.google.firebase.perf.metrics;

import appstate.AppStateTracker;
import clock.TaggedClock;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.util.Timer;
import java.util.HashMap;
import java.util.Map;
import transport.PerfTransport;

public class Trace {

    public final String name;
    public final Map<String, Long> counters = new HashMap<>();
    public final Map<String, String> attributes = new HashMap<>();
    private final PerfTransport transport;
    private final TaggedClock clock;
    private final AppStateTracker appStateTracker;
    private final GaugeManager gaugeManager;
    public Timer startTime;
    public Timer endTime;

    public Trace(String name, PerfTransport transport, TaggedClock clock, AppStateTracker appStateTracker, GaugeManager gaugeManager) {
        this.name = name;
        this.transport = transport;
        this.clock = clock;
        this.appStateTracker = appStateTracker;
        this.gaugeManager = gaugeManager;
    }

    public void start() {
        if (startTime == null) {
            startTime = clock.now();
        }
    }

    public void stop() {
        if (startTime != null && endTime == null) {
            endTime = clock.now();
            transport.log(this);
        }
    }
}
