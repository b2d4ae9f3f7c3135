/*
 * Stand-in for android.support.v4.media.MediaMetadataCompat (androidx.media, whose constructor
 * from a parcel the app's build calls is not public): a media item's metadata as a bundle of
 * keyed values, parceled through the merged creator (kind 4).
 */
package android.support.v4.media;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.MultiParcelCreator;

public final class MediaMetadataCompat implements Parcelable {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Parcelable.Creator<MediaMetadataCompat> CREATOR = (Parcelable.Creator) new MultiParcelCreator(4);

    public final Bundle mBundle;

    public MediaMetadataCompat(Parcel in) {
        mBundle = in.readBundle(MediaMetadataCompat.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(mBundle);
    }
}
