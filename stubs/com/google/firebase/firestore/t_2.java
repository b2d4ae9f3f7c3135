/*
 * Stand-in for com.google.firebase.firestore.t_2, an obfuscated interface of the app's build (no
 * published jar has it): hears that the snapshot listeners are in sync, with null arguments.
 */
package com.google.firebase.firestore;

public interface t_2 {
    void a(Object value, Object error);
}
