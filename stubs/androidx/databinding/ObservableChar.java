/*
 * Stand-in for androidx.databinding.ObservableChar (data binding runtime; the app's build reads and sets its
 * value field directly, which the served class keeps private): an observable char, parceled
 * through the merged creator (kind 6).
 */
package androidx.databinding;

import android.os.Parcel;
import android.os.Parcelable;

public class ObservableChar implements Parcelable {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Parcelable.Creator<ObservableChar> CREATOR = (Parcelable.Creator) new MultiParcelCreator(6);

    public char mValue;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mValue);
    }
}
