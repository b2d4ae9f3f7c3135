/*
 * Stand-in for com.google.firebase.firestore.local.y0_2, an obfuscated class of the app's build (no
 * published jar has it): the overlay migration of the SQLite persistence a.
 */
package com.google.firebase.firestore.local;

public final class y0_2 {
    public final u0_2 a;

    public y0_2(u0_2 a) {
        this.a = a;
    }
}
