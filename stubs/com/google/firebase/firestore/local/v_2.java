// Stand-in for com.google.firebase.firestore.local.v_2, an obfuscated class of the app's build that
// no published jar holds: the outcome of allocating a target, its id (a) and its data (b).
package com.google.firebase.firestore.local;

public final class v_2 {
    public int a;
    public f1_2 b;
}
