/*
 * Forwards position updates and errors from location services to an event sink. Each Location is
 * converted by l4_2.J and sent as a success event. Each ErrorCodes value is sent as an error event
 * with its string and description. kind only chooses a switch branch, and every branch sends the
 * same event.
 */
package plugins;

import android.location.Location;

import com.baseflow.geolocator.GeolocatorLocationService;
import com.google.android.gms.internal.measurement.l4_2;

import errors.ErrorCallback;
import errors.ErrorCodes;

import eventchannel.EventSink;

import positioning.PositionChangedCallback;

public final class LocationStreamHandler implements PositionChangedCallback, ErrorCallback {

    public final EventSink eventSink;
    public final int kind;
    public LocationStreamHandler(EventSink eventSink, int kind) {
        this.kind = kind;
        this.eventSink = eventSink;
    }

    @Override
    public void onPositionChanged(Location location) {
        switch(kind) {
            case 1: {
                // Case 1 reads GeolocatorLocationService.k first. The converted location sent is
                // the same as in the default branch.
                int locationServiceState = GeolocatorLocationService.k;
                this.eventSink.success(l4_2.J(location));
                return;
            }
            default:
                this.eventSink.success(l4_2.J(location));
        }
    }

    @Override
    public void onError(ErrorCodes errorCode) {
        switch (kind){
            case 2: {
                int locationServiceState = GeolocatorLocationService.k;
                // The code's string becomes the error code and toDescription the message, with no
                // details object.
                this.eventSink.error(errorCode.toString(), errorCode.toDescription(), null);
                break;
            }
            default:
                this.eventSink.error(errorCode.toString(), errorCode.toDescription(), null);
        }
    }
}
