package remote;

import android.os.IInterface;

/**
 * Binder interface of a remote map object; RemoteIdentityProxy is its client side.
 */
public interface IRemoteIdentity extends IInterface {
}
