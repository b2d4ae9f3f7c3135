// Stands in for the geolocator plugin's GeolocatorLocationService: only its static state counter,
// which the plugin's callbacks read.
package com.baseflow.geolocator;

public final class GeolocatorLocationService {

    public static int k;

    private GeolocatorLocationService() {
    }
}
