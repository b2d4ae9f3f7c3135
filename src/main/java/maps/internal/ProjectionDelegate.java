/*
 * Wraps an IProjectionDelegate and reads values from it by transaction code: code 10 returns a
 * LatLngBounds, code 2 a string, code 4 a LatLng, code 19 compares with another interface and code
 * 20 returns a hash. Parcelable results are built with their CREATOR before the reply is recycled.
 * A RemoteException is rethrown wrapped in f0_2.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.f0_2;

import base.BaseProxy;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import remote.IProjectionDelegate;
import remote.ParcelHelper;
import remote.ProjectionDelegateProxy;

public final class ProjectionDelegate {
    public final IProjectionDelegate delegate;

    public ProjectionDelegate(IProjectionDelegate projectionDelegate) {
        // There is no null check. A null interface passes each cast below, so the first call fails
        // with NullPointerException on obtainRequest.
        this.delegate = projectionDelegate;
    }

    public final LatLngBounds getBounds() {
        try {
            // The interface must be a ProjectionDelegateProxy; any other implementation fails at
            // this cast with ClassCastException.
            BaseProxy proxy = (ProjectionDelegateProxy) this.delegate;
            Parcel reply = proxy.transactWithReply(proxy.obtainRequest(), 10);
            // The bounds are fully read with LatLngBounds.CREATOR before recycle, since the reply
            // parcel must not be read afterwards.
            LatLngBounds latLngBounds = (LatLngBounds) ParcelHelper.createTypedObject(reply, LatLngBounds.CREATOR);
            reply.recycle();
            return latLngBounds;
        } catch (RemoteException e) {
            throw new f0_2(e);
        }
    }

    public final String getTitle() {
        try {
            BaseProxy proxy = (ProjectionDelegateProxy) this.delegate;
            Parcel reply = proxy.transactWithReply(proxy.obtainRequest(), 2);
            String readString = reply.readString();
            reply.recycle();
            return readString;
        } catch (RemoteException e) {
            throw new f0_2(e);
        }
    }

    public final LatLng getPosition() {
        try {
            BaseProxy proxy = (ProjectionDelegateProxy) this.delegate;
            Parcel reply = proxy.transactWithReply(proxy.obtainRequest(), 4);
            LatLng latLng = (LatLng) ParcelHelper.createTypedObject(reply, LatLng.CREATOR);
            reply.recycle();
            return latLng;
        } catch (RemoteException e) {
            throw new f0_2(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ProjectionDelegate)) {
            return false;
        }
        BaseProxy proxy = (ProjectionDelegateProxy) this.delegate;
        IProjectionDelegate other = ((ProjectionDelegate) obj).delegate;
        try {
            Parcel request = proxy.obtainRequest();
            // A nonzero int in the reply means equal. A non-ProjectionDelegate argument, including
            // null, returns false without a transaction.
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
            BaseProxy proxy = (ProjectionDelegateProxy) this.delegate;
            // The hash is supplied remotely, so it matches equals only as far as the remote side
            // keeps codes 19 and 20 consistent.
            Parcel reply = proxy.transactWithReply(proxy.obtainRequest(), 20);
            int readInt = reply.readInt();
            reply.recycle();
            return readInt;
        } catch (RemoteException e) {
            throw new f0_2(e);
        }
    }
}
