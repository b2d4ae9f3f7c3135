package com.solretix.crypto;

/** One choice of a select challenge: the key sent back and the label shown. */
public final class q00 {
    private final String key;
    public final String label;

    public q00(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public String a() {
        return key;
    }
}
