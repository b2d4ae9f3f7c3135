// Stands in for the geolocator plugin's location client: positions from Android's
// LocationManager (GPS, else network), or the error that prevents them.
package com.baseflow.geolocator.location;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import java.util.Map;

import errors.ErrorCallback;
import errors.ErrorCodes;

import positioning.PositionChangedCallback;

import apierrors.CallResultStatus;
import apierrors.ResolvableError;

import app.dispatch.MultiCallback;
import app.dispatch2.TaskDispatcher;

import settings.SettingsResponse;

import tasks.Task;
import tasks.Tasks;

public final class LocationManagerClient {

    private final Context context;
    private final LocationManager manager;
    private LocationListener listener;
    /** The options of the running position stream (Dart's listen arguments). */
    public Map<?, ?> locationOptions;
    /** The request code a location-settings resolution answers to the activity with. */
    public int requestCode;
    private String updatesProvider;
    private PositionChangedCallback updatesCallback;
    /** The activity a settings resolution starts from; null while none is attached. */
    public Activity activity;

    public LocationManagerClient(Context context) {
        this.context = context;
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Checks the location settings; the listener hears whether GPS or network location is usable. */
    public void isLocationServiceEnabled(Object listener) {
        checkLocationSettings().addOnCompleteListener(new MultiCallback(listener, 0));
    }

    /** The settings check: which location providers are usable. */
    private Task<Object> checkLocationSettings() {
        return Tasks.<Object>forResult(new SettingsResponse(new SettingsResponse.States(
                manager.isProviderEnabled(LocationManager.GPS_PROVIDER),
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))));
    }

    private boolean hasLocationPermission() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** GPS when it is on, else network when it is on, else null. */
    private String enabledProvider() {
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }
        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        }
        return null;
    }

    /** The enabled provider to use, or null after reporting why there is none. */
    private String provider(ErrorCallback errorCallback) {
        if (!hasLocationPermission()) {
            errorCallback.onError(ErrorCodes.permissionDenied);
            return null;
        }
        String provider = enabledProvider();
        if (provider == null) {
            errorCallback.onError(ErrorCodes.locationServicesDisabled);
        }
        return provider;
    }

    /**
     * Every position the provider reports goes to the callback until stopPositionUpdates; the
     * options (Dart's: timeInterval in ms, distanceFilter in m) set how often.
     */
    public void startPositionUpdates(Map<?, ?> options, PositionChangedCallback positionCallback, ErrorCallback errorCallback) {
        if (!hasLocationPermission()) {
            errorCallback.onError(ErrorCodes.permissionDenied);
            return;
        }
        stopPositionUpdates();
        this.locationOptions = options;
        this.updatesCallback = positionCallback;
        this.updatesProvider = enabledProvider();
        Task<Object> settings = checkLocationSettings();
        if (updatesProvider == null) {
            // No usable provider: the settings check fails with a resolution that opens the location settings.
            PendingIntent resolution = PendingIntent.getActivity(context, 0,
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
            settings = Tasks.forException(new ResolvableError(new CallResultStatus(6, "RESOLUTION_REQUIRED", resolution)));
        }
        settings.addOnSuccessListener(new MultiCallback(this, 9))
                .addOnFailureListener(new TaskDispatcher(this, activity, errorCallback, 0));
    }

    /** Registers for the updates that startPositionUpdates asked for, with the options given. */
    public void requestPositionUpdates(Map<?, ?> options) {
        long interval = 0L;
        float distance = 0f;
        if (options != null && options.get("timeInterval") instanceof Number) {
            interval = ((Number) options.get("timeInterval")).longValue();
        }
        if (options != null && options.get("distanceFilter") instanceof Number) {
            distance = ((Number) options.get("distanceFilter")).floatValue();
        }
        PositionChangedCallback callback = updatesCallback;
        listener = callback::onPositionChanged;
        manager.requestLocationUpdates(updatesProvider, interval, distance, listener, Looper.getMainLooper());
    }

    public void stopPositionUpdates() {
        if (listener != null) {
            manager.removeUpdates(listener);
            listener = null;
        }
    }

    /** The provider's last known position (null when it has none), or the failure to read it. */
    public void getLastKnownPosition(PositionChangedCallback positionCallback, ErrorCallback errorCallback) {
        String provider = provider(errorCallback);
        if (provider == null) {
            return;
        }
        Task<Location> lastLocation;
        try {
            lastLocation = Tasks.forResult(manager.getLastKnownLocation(provider));
        } catch (SecurityException e) {
            lastLocation = Tasks.forException(e);
        }
        lastLocation.addOnSuccessListener(new MultiCallback(positionCallback, 0))
                .addOnFailureListener(new MultiCallback(errorCallback, 0));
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
