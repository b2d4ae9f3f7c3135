/*
 * Stand-in for com.google.firebase.firestore.m0_2, an obfuscated class of the app's Firestore
 * build: the instance's settings; c says whether persistence is on, e holds the cache settings
 * (null when only c was set).
 */
package com.google.firebase.firestore;

public final class m0_2 {
    public final boolean c;
    public final w0_2 e;

    public m0_2(boolean c, w0_2 e) {
        this.c = c;
        this.e = e;
    }
}
