/*
 * Supplies a Tile for grid x, y and zoom; NO_TILE is one shared tile with width and height -1 and
 * no data.
 */
package maps.internal;

import com.google.android.gms.maps.model.Tile;

public interface TileProvider {
    public static final Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
