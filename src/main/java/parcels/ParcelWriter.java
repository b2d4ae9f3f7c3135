package parcels;

import android.os.IBinder;
import android.os.Parcel;

/** Writes values into parcels. */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
