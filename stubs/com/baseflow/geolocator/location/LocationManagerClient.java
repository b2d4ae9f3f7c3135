// Stands in for the geolocator plugin's LocationManagerClient: positions from Android's
// LocationManager (GPS, else network), or the error that prevents them.
package com.baseflow.geolocator.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import errors.ErrorCallback;
import errors.ErrorCodes;

import positioning.PositionChangedCallback;

public final class LocationManagerClient {

    private final Context context;
    private final LocationManager manager;
    private LocationListener listener;

    public LocationManagerClient(Context context) {
        this.context = context;
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean isLocationServiceEnabled() {
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** The enabled provider to use, or null after reporting why there is none. */
    private String provider(ErrorCallback errorCallback) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            errorCallback.onError(ErrorCodes.permissionDenied);
            return null;
        }
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }
        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        }
        errorCallback.onError(ErrorCodes.locationServicesDisabled);
        return null;
    }

    /** Every position the provider reports goes to the callback until stopPositionUpdates. */
    public void startPositionUpdates(PositionChangedCallback positionCallback, ErrorCallback errorCallback) {
        String provider = provider(errorCallback);
        if (provider == null) {
            return;
        }
        stopPositionUpdates();
        listener = positionCallback::onPositionChanged;
        manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
    }

    public void stopPositionUpdates() {
        if (listener != null) {
            manager.removeUpdates(listener);
            listener = null;
        }
    }

    /** The next position the provider reports, once. */
    public void getCurrentPosition(PositionChangedCallback positionCallback, ErrorCallback errorCallback) {
        String provider = provider(errorCallback);
        if (provider == null) {
            return;
        }
        LocationListener once = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                manager.removeUpdates(this);
                positionCallback.onPositionChanged(location);
            }
        };
        manager.requestLocationUpdates(provider, 0L, 0f, once, Looper.getMainLooper());
    }
}
