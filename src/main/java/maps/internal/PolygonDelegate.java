/*
 * Wraps an IPolygonDelegate and answers id and identity questions remotely: code 2 returns a
 * string, code 15 compares with another interface and code 16 returns a hash. Each call reads its
 * reply before recycling it. A RemoteException is rethrown wrapped in f0_2.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.f0_2;

import base.BaseProxy;

import common.Checks;

import remote.IPolygonDelegate;
import remote.ParcelHelper;
import remote.PolygonDelegateProxy;

public final class PolygonDelegate {
    public final IPolygonDelegate delegate;

    public PolygonDelegate(IPolygonDelegate polygonDelegate) {
        Checks.checkNotNull(polygonDelegate);
        this.delegate = polygonDelegate;
    }

    public final String getId() {
        try {
            // The interface must be a PolygonDelegateProxy; any other implementation fails at this
            // cast with ClassCastException.
            BaseProxy proxy = (PolygonDelegateProxy) this.delegate;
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
        if (!(obj instanceof PolygonDelegate)) {
            return false;
        }
        BaseProxy proxy = (PolygonDelegateProxy) this.delegate;
        IPolygonDelegate other = ((PolygonDelegate) obj).delegate;
        try {
            Parcel request = proxy.obtainRequest();
            // A nonzero int in the reply means equal. A non-PolygonDelegate argument, including
            // null, returns false without a transaction.
            ParcelHelper.writeInterface(request, other);
            Parcel reply = proxy.transactWithReply(request, 15);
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
            BaseProxy proxy = (PolygonDelegateProxy) this.delegate;
            // The hash comes from the remote side, so it agrees with equals only as far as that
            // side keeps codes 15 and 16 consistent.
            Parcel reply = proxy.transactWithReply(proxy.obtainRequest(), 16);
            int readInt = reply.readInt();
            reply.recycle();
            return readInt;
        } catch (RemoteException e) {
            throw new f0_2(e);
        }
    }
}
