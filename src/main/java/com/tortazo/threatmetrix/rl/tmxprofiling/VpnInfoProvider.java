package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;

/**
 * In AndroidVpnDetector, isConnected returns what fetchVPNInfo last stored.
 */
public interface VpnInfoProvider {
    void fetchVPNInfo(Context context);

    boolean isConnected();
}
