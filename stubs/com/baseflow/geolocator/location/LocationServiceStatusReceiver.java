// Stands in for the geolocator plugin's LocationServiceStatusReceiver: on a provider change it
// sends Dart the location service's new status (1 enabled, 0 disabled), once per change.
package com.baseflow.geolocator.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import eventchannel.EventSink;

public final class LocationServiceStatusReceiver extends BroadcastReceiver {

    private final EventSink events;
    private Integer lastStatus;

    public LocationServiceStatusReceiver(EventSink events) {
        this.events = events;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        int status = enabled ? 1 : 0;
        if (lastStatus == null || lastStatus != status) {
            lastStatus = status;
            events.success(status);
        }
    }
}
