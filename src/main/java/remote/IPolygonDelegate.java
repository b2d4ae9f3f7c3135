package remote;

import android.os.IInterface;

/**
 * Binder interface of a remote map object; PolygonDelegateProxy is its client side.
 */
public interface IPolygonDelegate extends IInterface {
}
