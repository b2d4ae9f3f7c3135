/*
 * Stand-in for com.google.android.gms.wallet.wobs.LoyaltyPoints (Google Pay's wallet objects,
 * play-services-wallet, not on this build's classpath; the app's build names its fields a to c):
 * a label, a balance and the time it is valid, parceled through the merged creator (kind 16).
 */
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.MultiParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LoyaltyPoints implements Parcelable {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Parcelable.Creator<LoyaltyPoints> CREATOR = (Parcelable.Creator) new MultiParcelCreator(16);

    public String a;
    public LoyaltyPointsBalance b;
    public TimeInterval c;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, a, false);
        SafeParcelWriter.writeParcelable(dest, 3, b, flags, false);
        SafeParcelWriter.writeParcelable(dest, 5, c, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
