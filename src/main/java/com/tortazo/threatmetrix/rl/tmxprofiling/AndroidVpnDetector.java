package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class AndroidVpnDetector extends VpnDetectorBase {
    private static final String TAG = Logger2.tagFor(AndroidVpnDetector.class);

    @Override
    public boolean isConnected() {
        return this.vpnConnected;
    }

    @Override
    public void fetchVPNInfo(Context context) {
        try {
            ConnectivityManager manager = getConnectivityManager(context);
            if (manager != null) {
                // Reset only once a manager is found; with no manager the previous result stands.
                this.vpnConnected = false;
                for (Network network : manager.getAllNetworks()) {
                    final NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(network);
                    // 4 is NetworkCapabilities.TRANSPORT_VPN
                    if (networkCapabilities != null && networkCapabilities.hasTransport(4)) {
                        this.vpnConnected = true;
                        // Stops at the first network with VPN transport.
                        return;
                    }
                }
            }
        } catch (SecurityException e) {
            // Permission failures are also reported, while other exceptions are only logged.
            // Either way, the flag keeps the value it had when the call failed.
            Logger2.Internal.log(TAG, e.toString());
            ErrorReporter.report(e);
        } catch (Exception e) {
            Logger2.log(TAG, e.toString());
        }
    }
}
