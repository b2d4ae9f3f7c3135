/*
 * Stand-in for com.google.firebase.firestore.local.c_2, an obfuscated class of the app's Firestore
 * build that no published jar has: an overlay entry of the local store, its offset (a) and the
 * id of the batch that wrote it (b).
 */
package com.google.firebase.firestore.local;

public final class c_2 {
    public final Offset a;
    public final int b;

    public c_2(Offset a, int b) {
        this.a = a;
        this.b = b;
    }

    /** Where in the remote documents' order an entry stands: read time, then document key. */
    public static final class Offset {
        public final long readTime;
        public final String documentKey;

        public Offset(long readTime, String documentKey) {
            this.readTime = readTime;
            this.documentKey = documentKey;
        }

        public int a(Offset other) {
            int c = Long.compare(readTime, other.readTime);
            return c != 0 ? c : documentKey.compareTo(other.documentKey);
        }
    }
}
