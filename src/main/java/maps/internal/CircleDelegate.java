/*
 * Wraps an ICircleDelegate and answers id and identity questions by transactions on its proxy:
 * code 2 returns a string, code 19 compares with another interface and code 20 returns a hash.
 * Each call obtains a request, transacts, reads the reply and then recycles it. A RemoteException
 * is rethrown wrapped in f0_2.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.f0_2;

import base.BaseProxy;

import common.Checks;

import remote.CircleDelegateProxy;
import remote.ICircleDelegate;
import remote.ParcelHelper;

public final class CircleDelegate {
    public final ICircleDelegate delegate;

    public CircleDelegate(ICircleDelegate circleDelegate) {
        Checks.checkNotNull(circleDelegate);
        this.delegate = circleDelegate;
    }

    public final String getId() {
        try {
            // The interface must be a CircleDelegateProxy; any other implementation makes every
            // method fail here with ClassCastException.
            BaseProxy proxy = (CircleDelegateProxy) this.delegate;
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
        if (!(obj instanceof CircleDelegate)) {
            return false;
        }
        BaseProxy proxy = (CircleDelegateProxy) this.delegate;
        ICircleDelegate other = ((CircleDelegate) obj).delegate;
        try {
            Parcel request = proxy.obtainRequest();
            // The remote side decides equality: the other wrapper's interface is sent, and a
            // nonzero int in the reply means equal. A non-CircleDelegate argument, including null,
            // returns false without any transaction.
            ParcelHelper.writeInterface(request, other);
            Parcel reply = proxy.transactWithReply(request, 19);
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
            BaseProxy proxy = (CircleDelegateProxy) this.delegate;
            // The hash comes from the remote side too, so it agrees with equals only as far as
            // that side keeps codes 19 and 20 consistent.
            Parcel reply = proxy.transactWithReply(proxy.obtainRequest(), 20);
            int readInt = reply.readInt();
            reply.recycle();
            return readInt;
        } catch (RemoteException e) {
            throw new f0_2(e);
        }
    }
}
