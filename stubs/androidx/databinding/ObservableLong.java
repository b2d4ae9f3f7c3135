/*
 * Stand-in for androidx.databinding.ObservableLong (data binding runtime; the app's build reads and sets its
 * value field directly, which the served class keeps private): an observable long, parceled
 * through the merged creator (kind 8).
 */
package androidx.databinding;

import android.os.Parcel;
import android.os.Parcelable;

public class ObservableLong implements Parcelable {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Parcelable.Creator<ObservableLong> CREATOR = (Parcelable.Creator) new MultiParcelCreator(8);

    public long mValue;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mValue);
    }
}
