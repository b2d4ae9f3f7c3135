/*
 * Accumulates points into the smallest LatLngBounds. Latitudes keep a running minimum and maximum,
 * and longitudes keep a west and an east edge that may wrap across 180. NaN in westLongitude marks
 * that no point has been included yet, and build refuses that state.
 */
package maps.internal;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import common.Checks;

public final class LatLngBoundsBuilder {
    /**
     * The infinite starting values make the first include set both latitude bounds to that point's
     * latitude.
     */
    public double maxLatitude = Double.NEGATIVE_INFINITY;
    public double minLatitude = Double.POSITIVE_INFINITY;
    public double westLongitude = Double.NaN;
    public double eastLongitude = Double.NaN;

    public final LatLngBounds build() {
        Checks.checkState("no included points", !Double.isNaN(this.westLongitude));
        // The southwest corner is (minLatitude, westLongitude) and the northeast corner is
        // (maxLatitude, eastLongitude). When west is greater than east, the bounds cross 180.
        return new LatLngBounds(new LatLng(this.minLatitude, this.westLongitude), new LatLng(this.maxLatitude, this.eastLongitude));
    }

    public final void include(LatLng latLng) {
        Checks.checkNotNull(latLng, "point must not be null");
        double currentMinLatitude = this.minLatitude;
        double latitude = latLng.latitude;
        this.minLatitude = Math.min(currentMinLatitude, latitude);
        this.maxLatitude = Math.max(this.maxLatitude, latitude);
        double longitude = latLng.longitude;
        if (Double.isNaN(this.westLongitude)) {
            this.westLongitude = longitude;
            this.eastLongitude = longitude;
            return;
        }
        double west = this.westLongitude;
        double east = this.eastLongitude;
        // A longitude outside the current span (which may wrap past 180) extends the nearer edge.
        if (west <= east ? !(west <= longitude) || !(longitude <= east) : !(west <= longitude) && !(longitude <= east)) {
            // Example: with span 10..20 and longitude -170, the westward gap is
            // (10+170+360)%360=180 and the eastward gap is (-170-20+360)%360=170, so east becomes
            // -170. A tie moves the east edge because the test is strict.
            if (((west - longitude) + 360.0d) % 360.0d < ((longitude - east) + 360.0d) % 360.0d) {
                this.westLongitude = longitude;
            } else {
                this.eastLongitude = longitude;
            }
        }
    }
}
