/*
 * Stand-in for com.bumptech.glide.c_2, a class of the app's renamed build into which its Play
 * services code was merged (no published jar has it): the static helpers the app's code calls.
 */
package com.bumptech.glide;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class c_2 {

    /** The parcelable the intent carries, as bytes, under name; null when there is none. */
    public static <T extends Parcelable> T e(Intent intent, String name, Parcelable.Creator<T> creator) {
        byte[] bytes = intent.getByteArrayExtra(name);
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
