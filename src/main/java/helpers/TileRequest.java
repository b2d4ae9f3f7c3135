package helpers;

import common.Pair;

/** A map tile asked of Dart: pair holds the map id (first) and its callback api (second). */
public final class TileRequest {
    public final Pair pair;
    public final int tileIndex;
    /** The tile Dart answered with, or null until it answers. */
    public Object tile;

    public TileRequest(Pair pair, int tileIndex) {
        this.pair = pair;
        this.tileIndex = tileIndex;
    }
}
