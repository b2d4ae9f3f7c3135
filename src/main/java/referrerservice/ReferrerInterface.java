package referrerservice;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The Play store's install referrer service: asked with the app's package, it answers the
 * referrer details as a bundle. Proxy calls it through its binder.
 */
public interface ReferrerInterface extends IInterface {
    String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    int TRANSACTION_GET_INSTALL_REFERRER = 1;

    Bundle getInstallReferrer(Bundle request) throws RemoteException;

    /** The service as its binder gives it: the local object, or a proxy over the binder. */
    static ReferrerInterface asInterface(IBinder binder) {
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof ReferrerInterface) {
            return (ReferrerInterface) local;
        }
        return new Proxy(binder);
    }

    /** Calls the service through its binder. */
    final class Proxy implements ReferrerInterface {
        private final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public Bundle getInstallReferrer(Bundle request) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(1);
                request.writeToParcel(data, 0);
                remote.transact(TRANSACTION_GET_INSTALL_REFERRER, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
