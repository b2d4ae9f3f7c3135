/*
 * Stand-in for com.google.android.gms.wallet.wobs.WalletObjectMessage (Google Pay's wallet objects,
 * play-services-wallet, not on this build's classpath; the app's build names its fields a to e):
 * a header and body shown for a time, with two links, parceled through the merged creator (kind 18).
 */
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.MultiParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class WalletObjectMessage implements Parcelable {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Parcelable.Creator<WalletObjectMessage> CREATOR = (Parcelable.Creator) new MultiParcelCreator(18);

    public String a;
    public String b;
    public TimeInterval c;
    public UriData d;
    public UriData e;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, a, false);
        SafeParcelWriter.writeString(dest, 3, b, false);
        SafeParcelWriter.writeParcelable(dest, 4, c, flags, false);
        SafeParcelWriter.writeParcelable(dest, 5, d, flags, false);
        SafeParcelWriter.writeParcelable(dest, 6, e, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
