/*
 * Stand-in for com.google.android.gms.internal.measurement.x0_2, an obfuscated class of the app's
 * build (no published jar has it): the measurement client's action that sets the user id.
 */
package com.google.android.gms.internal.measurement;

public final class x0_2 implements Runnable {

    private final l1_2 client;
    private final String userId;

    public x0_2(l1_2 client, String userId) {
        this.client = client;
        this.userId = userId;
    }

    @Override
    public void run() {
        client.userId = userId;
    }
}
