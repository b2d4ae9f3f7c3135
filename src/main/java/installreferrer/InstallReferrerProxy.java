/*
 * Makes one Binder call to a remote interface by packing an interface token, a presence flag, the
 * Bundle and a callback binder into a Parcel, then transacting with code 1; asBinder returns that
 * same binder.
 */
package installreferrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.session.d_2;

public final class InstallReferrerProxy implements InstallReferrerService {
    public IBinder remote;

    @Override
    final public IBinder asBinder() {
        return this.remote;
    }

    final public void getInstallReferrer(Bundle bundle, d_2 agentApiCallback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.sec.android.app.samsungapps.lib.IInstallReferrerAgentAPI");
            // Marks the Bundle argument as present
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
            data.writeStrongBinder(agentApiCallback);
            if (!this.remote.transact(1, data, reply, 0)) {
                int code = InstallReferrerStub.transactionCode;
            }
            // Rethrows an exception the service wrote into the reply, so remote failures surface
            // to the caller here.
            reply.readException();
        } finally {
            // Both parcels go back to the pool even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }
}
