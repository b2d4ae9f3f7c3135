/*
 * Stand-in for com.google.android.gms.internal.measurement.u0_2, an obfuscated class of the app's
 * build (no published jar has it): the measurement client's action that sets a user property; a
 * null value removes it.
 */
package com.google.android.gms.internal.measurement;

public final class u0_2 implements Runnable {

    private final l1_2 client;
    private final String origin;
    private final String name;
    private final String value;
    private final boolean fromApp;

    public u0_2(l1_2 client, String origin, String name, String value, boolean fromApp) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.fromApp = fromApp;
    }

    @Override
    public void run() {
        if (value == null) {
            client.userProperties.remove(name);
        } else {
            client.userProperties.put(name, value);
        }
    }
}
