package remote;

import android.os.IBinder;

import base.BaseProxy;

public final class MarkerDelegateProxy extends BaseProxy implements IMarkerDelegate {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    public MarkerDelegateProxy(IBinder remote) {
        super(remote, DESCRIPTOR, 0);
    }
}
