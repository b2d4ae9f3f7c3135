/*
 * Stand-in for com.google.firebase.perf.session.gauges.GaugeManager (Firebase Performance's CPU /
 * memory gauge collector): the singleton, which collects nothing here.
 */
package com.google.firebase.perf.session.gauges;

public class GaugeManager {

    private static final GaugeManager INSTANCE = new GaugeManager();

    public static GaugeManager getInstance() {
        return INSTANCE;
    }
}
