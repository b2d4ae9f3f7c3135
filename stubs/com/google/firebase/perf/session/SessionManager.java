/*
 * Stand-in for com.google.firebase.perf.session.SessionManager (Firebase Performance, not served):
 * keeps the app's context and notes the sessions whose gauge metadata was logged.
 */
package com.google.firebase.perf.session;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {

    public Context appContext;
    /** The sessions whose gauge metadata was logged, in order. */
    public final List<String> gaugeMetadataSessions = new ArrayList<>();

    /**
     * Run once the app's context is known: keeps it, and logs the gauge metadata of the current
     * session when that session collects gauges.
     */
    public static void b(SessionManager manager, Context context, PerfSession session) {
        manager.appContext = context;
        if (session != null && session.gaugeAndEventCollectionEnabled) {
            manager.gaugeMetadataSessions.add(session.sessionId);
        }
    }
}
