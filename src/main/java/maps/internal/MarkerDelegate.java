/*
 * Drives an IMarkerDelegate through its MarkerDelegateProxy. Getters send an empty request and
 * read the reply; setters write their argument and send a transaction without reading a reply;
 * equals and hashCode ask the remote side. Each of the twelve methods uses its own code: 1, 2, 3,
 * 4, 5, 6, 7, 15, 16, 17, 18 and 27. Every RemoteException is rethrown wrapped in f0_2.
 * MarkerProxy extends this class without adding members.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.f0_2;

import base.BaseProxy;

import com.google.android.gms.maps.model.LatLng;

import common.Checks;

import remote.IMarkerDelegate;
import remote.MarkerDelegateProxy;
import remote.ParcelHelper;

import com.google.android.gms.dynamic.ObjectWrapper;

public class MarkerDelegate {
    public final IMarkerDelegate delegate;

    public MarkerDelegate(IMarkerDelegate markerDelegate) {
        Checks.checkNotNull(markerDelegate);
        this.delegate = markerDelegate;
    }

    public final String getId() {
        try {
            // The interface must be a MarkerDelegateProxy; any other implementation fails here
            // with ClassCastException, and the same cast appears in every method below.
            BaseProxy proxy = (MarkerDelegateProxy) this.delegate;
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
            BaseProxy proxy = (MarkerDelegateProxy) this.delegate;
            Parcel reply = proxy.transactWithReply(proxy.obtainRequest(), 4);
            // The LatLng is read with LatLng.CREATOR before the reply is recycled, because reading
            // after recycle would use a parcel already returned to the pool.
            LatLng latLng = (LatLng) ParcelHelper.createTypedObject(reply, LatLng.CREATOR);
            reply.recycle();
            return latLng;
        } catch (RemoteException e) {
            throw new f0_2(e);
        }
    }

    public final String getTitle() {
        try {
            BaseProxy proxy = (MarkerDelegateProxy) this.delegate;
            // Code 6 reads the title. Code 5 writes it.
            Parcel reply = proxy.transactWithReply(proxy.obtainRequest(), 6);
            String readString = reply.readString();
            reply.recycle();
            return readString;
        } catch (RemoteException e) {
            throw new f0_2(e);
        }
    }

    public final boolean isVisible() {
        try {
            BaseProxy proxy = (MarkerDelegateProxy) this.delegate;
            Parcel reply = proxy.transactWithReply(proxy.obtainRequest(), 15);
            int marker = ParcelHelper.STATIC_MARKER;
            // A nonzero int in the reply means visible.
            boolean visible = reply.readInt() != 0;
            reply.recycle();
            return visible;
        } catch (RemoteException e) {
            throw new f0_2(e);
        }
    }

    public final void setIcon(ApiWrapper apiWrapper) {
        try {
            // Keeps the RemoteException handler reachable for the one-way transaction.
            if (false) {
                throw (RemoteException) null;
            }
            IMarkerDelegate markerDelegate = this.delegate;
            // A null apiWrapper throws NullPointerException here, before any request is obtained.
            ObjectWrapper wrapper = apiWrapper.delegate;
            BaseProxy proxy = (MarkerDelegateProxy) markerDelegate;
            Parcel request = proxy.obtainRequest();
            // The wrapper is written as a binder interface, not as a parcelable, under code 18.
            ParcelHelper.writeInterface(request, wrapper);
            proxy.transactNoReply(request, 18);
        } catch (RemoteException e) {
            throw new f0_2(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof MarkerDelegate)) {
            return false;
        }
        BaseProxy proxy = (MarkerDelegateProxy) this.delegate;
        IMarkerDelegate other = ((MarkerDelegate) obj).delegate;
        try {
            Parcel request = proxy.obtainRequest();
            // The remote side decides equality: the other marker's interface is sent, and a
            // nonzero int in the reply means equal. A non-MarkerDelegate argument, including null,
            // returns false without a transaction.
            ParcelHelper.writeInterface(request, other);
            Parcel reply = proxy.transactWithReply(request, 16);
            boolean result = reply.readInt() != 0;
            reply.recycle();
            return result;
        } catch (RemoteException e) {
            throw new f0_2(e);
        }
    }

    public final void setPosition(LatLng latLng) {
        // Null is rejected before a request is obtained, so nothing is sent for it.
        if (latLng != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                BaseProxy proxy = (MarkerDelegateProxy) this.delegate;
                Parcel request = proxy.obtainRequest();
                // The position is written as a typed object, the same form getPosition reads back
                // with LatLng.CREATOR.
                ParcelHelper.writeTypedObject(request, latLng);
                proxy.transactNoReply(request, 3);
            } catch (RemoteException e) {
                throw new f0_2(e);
            }
        } else {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
    }

    public final void setTitle(String text) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            BaseProxy proxy = (MarkerDelegateProxy) this.delegate;
            Parcel request = proxy.obtainRequest();
            // The text goes to writeString unchecked, so a null title is passed through as is.
            request.writeString(text);
            proxy.transactNoReply(request, 5);
        } catch (RemoteException e) {
            throw new f0_2(e);
        }
    }

    public final void setSnippet(String text) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            BaseProxy proxy = (MarkerDelegateProxy) this.delegate;
            Parcel request = proxy.obtainRequest();
            // The snippet uses code 7, next to the title codes 5 and 6.
            request.writeString(text);
            proxy.transactNoReply(request, 7);
        } catch (RemoteException e) {
            throw new f0_2(e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            BaseProxy proxy = (MarkerDelegateProxy) this.delegate;
            // The hash comes from the remote side, so it stays consistent with equals only as far
            // as that side keeps codes 16 and 17 in step.
            Parcel reply = proxy.transactWithReply(proxy.obtainRequest(), 17);
            int readInt = reply.readInt();
            reply.recycle();
            return readInt;
        } catch (RemoteException e) {
            throw new f0_2(e);
        }
    }

    public final void setZIndex(float zIndex) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            BaseProxy proxy = (MarkerDelegateProxy) this.delegate;
            Parcel request = proxy.obtainRequest();
            // The z-index travels as a single float under code 27, and no reply is read.
            request.writeFloat(zIndex);
            proxy.transactNoReply(request, 27);
        } catch (RemoteException e) {
            throw new f0_2(e);
        }
    }

    public final void remove() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            BaseProxy proxy = (MarkerDelegateProxy) this.delegate;
            // Code 1 is sent with an empty request. The wrapper object stays usable as a Java
            // object afterwards.
            proxy.transactNoReply(proxy.obtainRequest(), 1);
        } catch (RemoteException e) {
            throw new f0_2(e);
        }
    }
}
