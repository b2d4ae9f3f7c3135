// Stands in for google_maps_flutter_android's obfuscated PlatformTileOverlay request data (o1_2):
// the tile's x, y and zoom sent to Dart. No registry serves the plugin.
package io.flutter.plugins.googlemaps;

import java.util.ArrayList;
import java.util.Arrays;

public final class o1_2 {
    public final Long x;
    public final Long y;
    public final Long zoom;

    public o1_2(Long x, Long y, Long zoom) {
        this.x = x;
        this.y = y;
        this.zoom = zoom;
    }

    public ArrayList<Object> toList() {
        return new ArrayList<>(Arrays.asList(x, y, zoom));
    }
}
