package remote;

import android.os.IInterface;

/**
 * Binder interface through which the map asks the app for tiles.
 */
public interface ITileProviderDelegate extends IInterface {
}
