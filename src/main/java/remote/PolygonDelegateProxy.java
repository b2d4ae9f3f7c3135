package remote;

import android.os.IBinder;

import base.BaseProxy;

public final class PolygonDelegateProxy extends BaseProxy implements IPolygonDelegate {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IPolygonDelegate";

    public PolygonDelegateProxy(IBinder remote) {
        super(remote, DESCRIPTOR, 0);
    }
}
