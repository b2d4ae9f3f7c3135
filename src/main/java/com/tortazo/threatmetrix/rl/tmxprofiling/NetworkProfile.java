package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.List;

/**
 * The device's network interfaces that are up, with their addresses.
 */
public class NetworkProfile {
    public final List<String> interfaceNames;
    public final List<String> addresses;

    public NetworkProfile(List<String> interfaceNames, List<String> addresses) {
        this.interfaceNames = interfaceNames;
        this.addresses = addresses;
    }
}
