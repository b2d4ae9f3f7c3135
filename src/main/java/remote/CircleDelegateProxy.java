package remote;

import android.os.IBinder;

import base.BaseProxy;

public final class CircleDelegateProxy extends BaseProxy implements ICircleDelegate {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.ICircleDelegate";

    public CircleDelegateProxy(IBinder remote) {
        super(remote, DESCRIPTOR, 0);
    }
}
