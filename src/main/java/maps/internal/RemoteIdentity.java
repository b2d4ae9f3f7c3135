/*
 * Wraps an IRemoteIdentity and answers id and identity questions remotely: code 2 returns a
 * string, code 17 compares with another interface and code 18 returns a hash. Each call reads its
 * reply before recycling it. A RemoteException is rethrown wrapped in f0_2.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.f0_2;

import base.BaseProxy;

import common.Checks;

import remote.IRemoteIdentity;
import remote.ParcelHelper;
import remote.RemoteIdentityProxy;

public final class RemoteIdentity {
    public final IRemoteIdentity delegate;

    public RemoteIdentity(IRemoteIdentity remoteIdentity) {
        Checks.checkNotNull(remoteIdentity);
        this.delegate = remoteIdentity;
    }

    public final String getId() {
        try {
            // The interface must be a RemoteIdentityProxy; any other implementation fails at this
            // cast with ClassCastException.
            BaseProxy proxy = (RemoteIdentityProxy) this.delegate;
            Parcel reply = proxy.transactWithReply(proxy.obtainRequest(), 2);
            String readString = reply.readString();
            reply.recycle();
            return readString;
        } catch (RemoteException e) {
            throw new f0_2(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RemoteIdentity)) {
            return false;
        }
        BaseProxy proxy = (RemoteIdentityProxy) this.delegate;
        IRemoteIdentity other = ((RemoteIdentity) obj).delegate;
        try {
            Parcel request = proxy.obtainRequest();
            // A nonzero int in the reply means equal. A non-RemoteIdentity argument, including
            // null, returns false without a transaction.
            ParcelHelper.writeInterface(request, other);
            Parcel reply = proxy.transactWithReply(request, 17);
            boolean result = reply.readInt() != 0;
            reply.recycle();
            return result;
        } catch (RemoteException e) {
            throw new f0_2(e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            BaseProxy proxy = (RemoteIdentityProxy) this.delegate;
            // The hash comes from the remote side, so it agrees with equals only as far as that
            // side keeps codes 17 and 18 consistent.
            Parcel reply = proxy.transactWithReply(proxy.obtainRequest(), 18);
            int readInt = reply.readInt();
            reply.recycle();
            return readInt;
        } catch (RemoteException e) {
            throw new f0_2(e);
        }
    }
}
