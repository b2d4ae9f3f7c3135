/*
 * Stand-in for com.google.firebase.perf.session.PerfSession (Firebase Performance, not served): one
 * session of the app, with its id and whether gauges and events are collected in it; parceled
 * through the merged creator (kind 24).
 */
package com.google.firebase.perf.session;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.MultiParcelCreator;

public class PerfSession implements Parcelable {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Parcelable.Creator<PerfSession> CREATOR = (Parcelable.Creator) new MultiParcelCreator(24);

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeByte((byte) (gaugeAndEventCollectionEnabled ? 1 : 0));
    }
}
