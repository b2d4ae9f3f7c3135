package remote;

import android.os.IBinder;

import base.BaseProxy;

public final class GroundOverlayDelegateProxy extends BaseProxy implements IGroundOverlayDelegate {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate";

    public GroundOverlayDelegateProxy(IBinder remote) {
        super(remote, DESCRIPTOR, 0);
    }
}
