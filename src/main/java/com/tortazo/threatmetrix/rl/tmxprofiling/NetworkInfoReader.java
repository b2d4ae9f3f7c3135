package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Reads the active network's transports from the connectivity service.
 */
public final class NetworkInfoReader {

    private NetworkInfoReader() {
    }

    public static NetworkDetails read(Context context) {
        try {
            Object service = context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (service instanceof ConnectivityManager) {
                ConnectivityManager manager = (ConnectivityManager) service;
                Network active = manager.getActiveNetwork();
                NetworkCapabilities capabilities = active == null ? null : manager.getNetworkCapabilities(active);
                if (capabilities != null) {
                    return new NetworkDetails(true,
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI),
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR),
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
                }
            }
        } catch (SecurityException e) {
            ErrorReporter.report(e);
        }
        return new NetworkDetails(false, false, false, false);
    }
}
