package delegates;

import android.os.IBinder;

import binder.BaseProxy;

/** The proxy of a remote service's delegate. */
public class RemoteDelegate extends BaseProxy {
    public RemoteDelegate(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
