/*
 * Stand-in for Firestore's com.google.firebase.firestore.local.QueryPurpose (firebase-firestore is
 * not served): why the client listens to a target.
 */
package com.google.firebase.firestore.local;

public enum QueryPurpose {
    LISTEN,
    EXISTENCE_FILTER_MISMATCH,
    EXISTENCE_FILTER_MISMATCH_BLOOM,
    LIMBO_RESOLUTION
}
