package positioning;

import android.location.Location;

/** Gets each position a location client reports. */
public interface PositionChangedCallback {
    void onPositionChanged(Location location);
}
