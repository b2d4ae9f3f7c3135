package remote;

import android.os.IInterface;

/**
 * Binder interface of a remote map object; MarkerDelegateProxy is its client side.
 */
public interface IMarkerDelegate extends IInterface {
}
