/*
 * Stand-in for com.google.android.gms.wallet.wobs.LabelValueRow (Google Pay's wallet objects,
 * play-services-wallet, not on this build's classpath): a row of label/value columns under a
 * header, parceled through the merged creator (kind 15).
 */
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.MultiParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

public final class LabelValueRow implements Parcelable {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Parcelable.Creator<LabelValueRow> CREATOR = (Parcelable.Creator) new MultiParcelCreator(15);

    public final String a;
    public final String b;
    public final ArrayList<LabelValue> c;

    public LabelValueRow(String backgroundColor, String icon, ArrayList<LabelValue> columns) {
        this.a = backgroundColor;
        this.b = icon;
        this.c = columns;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, a, false);
        SafeParcelWriter.writeString(dest, 3, b, false);
        SafeParcelWriter.writeTypedList(dest, 4, c, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
