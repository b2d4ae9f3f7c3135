/*
 * Stand-in for com.google.android.gms.wallet.wobs.TimeInterval (Google Pay's wallet objects,
 * play-services-wallet, not on this build's classpath; the app's build names its fields a and b):
 * a start and end time, parceled through the merged creator (kind 17).
 */
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.MultiParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TimeInterval implements Parcelable {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Parcelable.Creator<TimeInterval> CREATOR = (Parcelable.Creator) new MultiParcelCreator(17);

    public long a;
    public long b;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeLong(dest, 2, a);
        SafeParcelWriter.writeLong(dest, 3, b);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
