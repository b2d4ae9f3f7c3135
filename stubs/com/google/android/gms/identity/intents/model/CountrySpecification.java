/*
 * Stand-in for com.google.android.gms.identity.intents.model.CountrySpecification
 * (play-services-identity, not on this build's classpath; the app's build names its field a): a
 * country code, parceled through the merged creator (kind 1).
 */
package com.google.android.gms.identity.intents.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.MultiParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class CountrySpecification implements Parcelable {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Parcelable.Creator<CountrySpecification> CREATOR = (Parcelable.Creator) new MultiParcelCreator(1);

    public String a;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, a, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
