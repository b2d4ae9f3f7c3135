package base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service side of a binder interface: checks the interface token of each call, then hands the
 * call to {@link #onTransact(int, Parcel, Parcel)}.
 */
public abstract class BaseStub extends Binder implements IInterface {

    /**
     * The last argument is kept for the callers' signature; no stub behaves differently by it.
     */
    public BaseStub(String descriptor, int unused) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes past LAST_CALL_TRANSACTION are the system's own (ping, dump, ...).
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onTransact(code, data, reply);
    }

    /**
     * Returns false for a code this interface does not know.
     */
    public abstract boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException;
}
