/*
 * Exposes a local TileProvider to remote callers. onTransact serves tile requests under code 1 by
 * calling the provider and writing its answer into the reply, and returns false for any other
 * code.
 */
package maps.internal;

import android.os.Parcel;

import base.BaseStub;

import com.google.android.gms.maps.model.Tile;

import remote.ITileProviderDelegate;
import remote.ParcelHelper;

public final class TileProviderStub extends BaseStub implements ITileProviderDelegate {
    public static final int VERSION;
    public final TileProvider tileProvider;

    static {
        VERSION = 0;
    }

    public TileProviderStub(TileProvider tileProvider) {
        super("com.google.android.gms.maps.model.internal.ITileProviderDelegate", 3);
        this.tileProvider = tileProvider;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            // Arguments are read in the order x, y, zoom, which must match the caller's write
            // order; enforceNoDataAvail then checks that nothing else follows.
            int x = data.readInt();
            int y = data.readInt();
            int zoom = data.readInt();
            ParcelHelper.enforceNoDataAvail(data);
            Tile tile = this.tileProvider.getTile(x, y, zoom);
            reply.writeNoException();
            // The reply holds the no-exception header and then either 0 for a null tile, or 1
            // followed by the tile written with flag 1.
            if (tile == null) {
                reply.writeInt(0);
                return true;
            }
            reply.writeInt(1);
            tile.writeToParcel(reply, 1);
            return true;
        }
        return false;
    }
}
