/*
 * Stand-in for com.google.firebase.firestore.local.u_2, an obfuscated class of the app's build (no
 * published jar has it): what one garbage collection run did: whether it ran, and how many
 * targets and documents it removed.
 */
package com.google.firebase.firestore.local;

public final class u_2 {
    public final boolean a;
    public final int b;
    public final int c;

    public u_2(boolean didRun, int targetsRemoved, int documentsRemoved) {
        this.a = didRun;
        this.b = targetsRemoved;
        this.c = documentsRemoved;
    }
}
