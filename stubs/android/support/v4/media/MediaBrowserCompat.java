/*
 * Stand-in for android.support.v4.media.MediaBrowserCompat (androidx.media, whose MediaItem
 * constructor from a parcel the app's build calls is not public): only its MediaItem, a browsable
 * or playable item (flags and media id), parceled through the merged creator (kind 3).
 */
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.MultiParcelCreator;

public final class MediaBrowserCompat {
    private MediaBrowserCompat() {}

    public static class MediaItem implements Parcelable {
        @SuppressWarnings({"rawtypes", "unchecked"})
        public static final Parcelable.Creator<MediaItem> CREATOR = (Parcelable.Creator) new MultiParcelCreator(3);

        public final int mFlags;
        public final String mMediaId;

        public MediaItem(Parcel in) {
            mFlags = in.readInt();
            mMediaId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mFlags);
            dest.writeString(mMediaId);
        }
    }
}
