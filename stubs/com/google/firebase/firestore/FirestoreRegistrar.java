/*
 * Stand-in for Firestore's com.google.firebase.firestore.FirestoreRegistrar as the app's build
 * holds it (a, its component factory, is not in the published jar): gives the app's default
 * Firestore instance.
 */
package com.google.firebase.firestore;

import appcore.AppHandle;

import components.ComponentLookup;

public final class FirestoreRegistrar {
    private FirestoreRegistrar() {
    }

    public static Object a(ComponentLookup lookup) {
        return FirebaseFirestore.getInstance((AppHandle) lookup.get(AppHandle.class), "(default)");
    }
}
