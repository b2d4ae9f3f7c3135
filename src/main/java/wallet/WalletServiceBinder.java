package wallet;

import android.os.IBinder;

/** The wallet service's binder and the interface token written first in each call's parcel. */
public class WalletServiceBinder {
    public final IBinder binder;
    public final String descriptor;

    public WalletServiceBinder(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }
}
