package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * VPN check of the active network: its capabilities carry the VPN transport.
 */
public class FallbackVpnDetector extends VpnDetectorBase {

    @Override
    public boolean isConnected() {
        return this.vpnConnected;
    }

    @Override
    public void fetchVPNInfo(Context context) {
        try {
            ConnectivityManager manager = getConnectivityManager(context);
            if (manager == null) {
                return;
            }
            Network active = manager.getActiveNetwork();
            NetworkCapabilities capabilities = active == null ? null : manager.getNetworkCapabilities(active);
            this.vpnConnected = capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        } catch (SecurityException e) {
            ErrorReporter.report(e);
        }
    }
}
