package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * The active network as the connectivity service reports it.
 */
public class NetworkDetails {
    public final boolean connected;
    public final boolean wifi;
    public final boolean cellular;
    public final boolean vpn;

    public NetworkDetails(boolean connected, boolean wifi, boolean cellular, boolean vpn) {
        this.connected = connected;
        this.wifi = wifi;
        this.cellular = cellular;
        this.vpn = vpn;
    }
}
