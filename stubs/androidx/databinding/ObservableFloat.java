/*
 * Stand-in for androidx.databinding.ObservableFloat (data binding runtime; the app's build reads and sets its
 * value field directly, which the served class keeps private): an observable float, parceled
 * through the merged creator (kind 7).
 */
package androidx.databinding;

import android.os.Parcel;
import android.os.Parcelable;

public class ObservableFloat implements Parcelable {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Parcelable.Creator<ObservableFloat> CREATOR = (Parcelable.Creator) new MultiParcelCreator(7);

    public float mValue;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(mValue);
    }
}
