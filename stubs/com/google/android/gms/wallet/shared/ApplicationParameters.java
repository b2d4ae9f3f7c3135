/*
 * Stand-in for com.google.android.gms.wallet.shared.ApplicationParameters (Google Pay,
 * play-services-wallet, not on this build's classpath; the app's build names its fields a to k):
 * the calling app's settings sent with a wallet request (package version, account, sign-in extras,
 * theme, layout weights, colours), parceled through the merged creator (kind 9).
 */
package com.google.android.gms.wallet.shared;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.MultiParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wallet.firstparty.WalletCustomTheme;

public final class ApplicationParameters implements Parcelable {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Parcelable.Creator<ApplicationParameters> CREATOR = (Parcelable.Creator) new MultiParcelCreator(9);

    public int a;
    public Account b;
    public Bundle c;
    public boolean d;
    public int e;
    public WalletCustomTheme f;
    public int g;
    public double h;
    public double i;
    public int j;
    public int k;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 2, a);
        SafeParcelWriter.writeParcelable(dest, 3, b, flags, false);
        SafeParcelWriter.writeBundle(dest, 4, c, false);
        SafeParcelWriter.writeBoolean(dest, 5, d);
        SafeParcelWriter.writeInt(dest, 6, e);
        SafeParcelWriter.writeParcelable(dest, 7, f, flags, false);
        SafeParcelWriter.writeInt(dest, 8, g);
        SafeParcelWriter.writeDouble(dest, 9, h);
        SafeParcelWriter.writeDouble(dest, 10, i);
        SafeParcelWriter.writeInt(dest, 11, j);
        SafeParcelWriter.writeInt(dest, 12, k);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
