package remote;

import android.os.IInterface;

/**
 * Binder interface of a remote map object; CircleDelegateProxy is its client side.
 */
public interface ICircleDelegate extends IInterface {
}
