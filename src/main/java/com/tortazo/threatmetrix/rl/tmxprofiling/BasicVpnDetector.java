package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

/**
 * VPN check by interface name: an interface that is up and named like a tunnel (tun, ppp, pptp,
 * ipsec) counts as a VPN.
 */
public class BasicVpnDetector extends VpnDetectorBase {
    private static final String[] TUNNEL_PREFIXES = {"tun", "ppp", "pptp", "ipsec"};

    @Override
    public boolean isConnected() {
        return this.vpnConnected;
    }

    @Override
    public void fetchVPNInfo(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return;
            }
            this.vpnConnected = false;
            for (NetworkInterface networkInterface : Collections.list(interfaces)) {
                if (!networkInterface.isUp()) {
                    continue;
                }
                for (String prefix : TUNNEL_PREFIXES) {
                    if (networkInterface.getName().startsWith(prefix)) {
                        this.vpnConnected = true;
                        return;
                    }
                }
            }
        } catch (SocketException e) {
            Logger2.log(Logger2.tagFor(BasicVpnDetector.class), e.toString());
        }
    }
}
