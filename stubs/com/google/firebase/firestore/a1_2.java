/*
 * Stand-in for com.google.firebase.firestore.a1_2, an obfuscated class of the app's Firestore
 * build: the persistent cache settings, with the cache's size in bytes.
 */
package com.google.firebase.firestore;

public final class a1_2 implements w0_2 {
    public final long sizeBytes;

    public a1_2(long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }
}
