/*
 * Stand-in for com.google.android.gms.location.ActivityTransitionResult (play-services-location) as
 * the app's renamed build of it has it: a holds the transition events; it travels in an intent as a
 * parcel.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityTransitionResult implements Parcelable {

    public static final Parcelable.Creator<ActivityTransitionResult> CREATOR = new Parcelable.Creator<ActivityTransitionResult>() {
        @Override
        public ActivityTransitionResult createFromParcel(Parcel in) {
            int count = in.readInt();
            List<ActivityTransitionEvent> events = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                events.add(new ActivityTransitionEvent(in.readInt(), in.readInt(), in.readLong()));
            }
            return new ActivityTransitionResult(events);
        }

        @Override
        public ActivityTransitionResult[] newArray(int size) {
            return new ActivityTransitionResult[size];
        }
    };

    public final List<ActivityTransitionEvent> a;

    public ActivityTransitionResult(List<ActivityTransitionEvent> events) {
        this.a = Collections.unmodifiableList(new ArrayList<>(events));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(a.size());
        for (ActivityTransitionEvent event : a) {
            out.writeInt(event.a);
            out.writeInt(event.transitionType);
            out.writeLong(event.elapsedRealTimeNanos);
        }
    }
}
