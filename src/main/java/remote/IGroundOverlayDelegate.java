package remote;

import android.os.IInterface;

/**
 * Binder interface of a remote map object; GroundOverlayDelegateProxy is its client side.
 */
public interface IGroundOverlayDelegate extends IInterface {
}
