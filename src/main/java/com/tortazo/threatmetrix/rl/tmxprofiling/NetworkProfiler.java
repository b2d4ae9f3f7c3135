package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the network interfaces that are up and their non-loopback addresses.
 */
public final class NetworkProfiler {

    private NetworkProfiler() {
    }

    public static NetworkProfile collect() throws InterruptedException {
        List<String> names = new ArrayList<>();
        List<String> addresses = new ArrayList<>();
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (Thread.currentThread().isInterrupted()) {
                    throw new InterruptedException();
                }
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                names.add(networkInterface.getName());
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    addresses.add(address.getHostAddress());
                }
            }
        } catch (SocketException | NullPointerException e) {
            Logger2.Log.debug(Logger2.tagFor(NetworkProfiler.class), e.toString());
        }
        return new NetworkProfile(names, addresses);
    }
}
