package remote;

import android.os.IBinder;

import base.BaseProxy;

public final class RemoteIdentityProxy extends BaseProxy implements IRemoteIdentity {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IRemoteIdentity";

    public RemoteIdentityProxy(IBinder remote) {
        super(remote, DESCRIPTOR, 0);
    }
}
