package remote;

import android.os.IInterface;

/**
 * Binder interface of a remote map object; ProjectionDelegateProxy is its client side.
 */
public interface IProjectionDelegate extends IInterface {
}
