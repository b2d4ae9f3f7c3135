/*
 * Stand-in for androidx.databinding.ObservableParcelable (data binding runtime; the app's build
 * reads and sets its value field directly, which the served class keeps private): an observable
 * holder of one Parcelable, parceled through the merged creator (kind 0).
 */
package androidx.databinding;

import android.os.Parcel;
import android.os.Parcelable;

public class ObservableParcelable<T extends Parcelable> implements Parcelable {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Parcelable.Creator<ObservableParcelable> CREATOR = (Parcelable.Creator) new MultiParcelCreator(0);

    public T mValue;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mValue, 0);
    }
}
