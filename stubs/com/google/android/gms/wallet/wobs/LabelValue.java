/*
 * Stand-in for com.google.android.gms.wallet.wobs.LabelValue (Google Pay's wallet objects, play-services-wallet, not on this build's classpath): a label and value in a row of a wallet object. The project
 * reads none of its fields, so it keeps none and passes over its own in a parcel.
 */
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LabelValue implements Parcelable {
    public static final Parcelable.Creator<LabelValue> CREATOR = new Parcelable.Creator<LabelValue>() {
        @Override
        public LabelValue createFromParcel(Parcel in) {
            in.setDataPosition(SafeParcelReader.validateObjectHeader(in));
            return new LabelValue();
        }

        @Override
        public LabelValue[] newArray(int size) {
            return new LabelValue[size];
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
