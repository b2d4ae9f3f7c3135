package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Shared state of the VPN detectors: the result of the last fetchVPNInfo.
 */
public abstract class VpnDetectorBase implements VpnInfoProvider {
    protected boolean vpnConnected;

    protected ConnectivityManager getConnectivityManager(Context context) {
        Object service = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return service instanceof ConnectivityManager ? (ConnectivityManager) service : null;
    }
}
