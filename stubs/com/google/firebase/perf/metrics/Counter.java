/*
 * Stand-in for com.google.firebase.perf.metrics.Counter (Firebase Performance, not served): a named
 * count of a trace, parceled through the merged creator (kind 10) as its name, then its count.
 */
package com.google.firebase.perf.metrics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.MultiParcelCreator;

public final class Counter implements Parcelable {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Parcelable.Creator<Counter> CREATOR = (Parcelable.Creator) new MultiParcelCreator(10);

    public final String name;
    public final long count;

    public Counter(Parcel parcel) {
        this.name = parcel.readString();
        this.count = parcel.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(count);
    }
}
