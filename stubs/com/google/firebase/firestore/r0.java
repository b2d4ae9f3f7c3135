// Stands in for Firestore's ListenerRegistration (obfuscated r0).
package com.google.firebase.firestore;

public interface r0 {
    void remove();
}
