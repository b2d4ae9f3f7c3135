/*
 * Subclass of MarkerDelegate that adds no members; its constructor runs the same non-null check.
 */
package maps.internal;

import remote.IMarkerDelegate;

public final class MarkerProxy extends MarkerDelegate {
    public MarkerProxy(IMarkerDelegate markerDelegate) {
        super(markerDelegate);
    }
}
