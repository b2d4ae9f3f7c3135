/*
 * Stand-in for androidx.databinding.ObservableBoolean (data binding runtime; the app's build reads and sets its
 * value field directly, which the served class keeps private): an observable boolean, parceled
 * through the merged creator (kind 5).
 */
package androidx.databinding;

import android.os.Parcel;
import android.os.Parcelable;

public class ObservableBoolean implements Parcelable {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Parcelable.Creator<ObservableBoolean> CREATOR = (Parcelable.Creator) new MultiParcelCreator(5);

    public boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mValue ? 1 : 0);
    }
}
