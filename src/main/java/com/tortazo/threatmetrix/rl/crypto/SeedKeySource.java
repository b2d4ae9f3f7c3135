package com.tortazo.threatmetrix.rl.crypto;

/**
 * Key source of the hidden strings; the same generator as RandomSeeder.
 */
public final class SeedKeySource {

    private SeedKeySource() {
    }

    public static int key() {
        return RandomSeeder.getSeed();
    }
}
