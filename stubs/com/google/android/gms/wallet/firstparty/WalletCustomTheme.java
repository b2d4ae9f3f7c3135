/*
 * Stand-in for com.google.android.gms.wallet.firstparty.WalletCustomTheme (Google Pay, play-services-wallet, not on this build's classpath): the theme of the wallet's own screens. The project
 * reads none of its fields, so it keeps none and passes over its own in a parcel.
 */
package com.google.android.gms.wallet.firstparty;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class WalletCustomTheme implements Parcelable {
    public static final Parcelable.Creator<WalletCustomTheme> CREATOR = new Parcelable.Creator<WalletCustomTheme>() {
        @Override
        public WalletCustomTheme createFromParcel(Parcel in) {
            in.setDataPosition(SafeParcelReader.validateObjectHeader(in));
            return new WalletCustomTheme();
        }

        @Override
        public WalletCustomTheme[] newArray(int size) {
            return new WalletCustomTheme[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
