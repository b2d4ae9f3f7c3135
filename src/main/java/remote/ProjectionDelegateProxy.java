package remote;

import android.os.IBinder;

import base.BaseProxy;

public final class ProjectionDelegateProxy extends BaseProxy implements IProjectionDelegate {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IProjectionDelegate";

    public ProjectionDelegateProxy(IBinder remote) {
        super(remote, DESCRIPTOR, 0);
    }
}
