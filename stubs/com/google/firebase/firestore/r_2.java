// Stands in for DocumentSnapshot.ServerTimestampBehavior (obfuscated r_2).
package com.google.firebase.firestore;

public enum r_2 {
    NONE,
    ESTIMATE,
    PREVIOUS
}
