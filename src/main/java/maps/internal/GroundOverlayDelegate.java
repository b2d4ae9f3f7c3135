/*
 * Wraps an IGroundOverlayDelegate so that equality and hashing are answered remotely: code 8
 * compares with another interface and code 9 returns a hash. RemoteException is rethrown wrapped
 * in f0_2.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.f0_2;

import base.BaseProxy;

import remote.GroundOverlayDelegateProxy;
import remote.IGroundOverlayDelegate;
import remote.ParcelHelper;

public final class GroundOverlayDelegate {
    public final IGroundOverlayDelegate delegate;

    public GroundOverlayDelegate(IGroundOverlayDelegate groundOverlayDelegate) {
        // There is no null check. A null interface passes the later cast, so the first call fails
        // with NullPointerException on obtainRequest.
        this.delegate = groundOverlayDelegate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof GroundOverlayDelegate)) {
            return false;
        }
        BaseProxy proxy = (GroundOverlayDelegateProxy) this.delegate;
        IGroundOverlayDelegate other = ((GroundOverlayDelegate) obj).delegate;
        try {
            Parcel request = proxy.obtainRequest();
            // A nonzero int in the reply means equal. A non-GroundOverlayDelegate argument returns
            // false without a transaction.
            ParcelHelper.writeInterface(request, other);
            Parcel reply = proxy.transactWithReply(request, 8);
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
            BaseProxy proxy = (GroundOverlayDelegateProxy) this.delegate;
            Parcel reply = proxy.transactWithReply(proxy.obtainRequest(), 9);
            int readInt = reply.readInt();
            reply.recycle();
            return readInt;
        } catch (RemoteException e) {
            throw new f0_2(e);
        }
    }
}
