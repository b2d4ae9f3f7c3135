// Stands in for Firestore's AggregateSource (obfuscated g_2): where aggregates are computed.
package com.google.firebase.firestore;

public enum g_2 {
    SERVER
}
