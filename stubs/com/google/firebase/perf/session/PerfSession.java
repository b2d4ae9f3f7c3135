/*
 * Stand-in for com.google.firebase.perf.session.PerfSession (Firebase Performance, not served): one
 * session of the app, with its id and whether gauges and events are collected in it.
 */
package com.google.firebase.perf.session;

import android.os.Parcel;

public class PerfSession {

    public final String sessionId;
    public final boolean gaugeAndEventCollectionEnabled;

    public PerfSession(String sessionId, boolean gaugeAndEventCollectionEnabled) {
        this.sessionId = sessionId;
        this.gaugeAndEventCollectionEnabled = gaugeAndEventCollectionEnabled;
    }

    /** Read back as it was written to a parcel: the id, then the collection flag. */
    public PerfSession(Parcel parcel) {
        this(parcel.readString(), parcel.readByte() != 0);
    }
}
