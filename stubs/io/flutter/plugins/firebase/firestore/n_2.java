// Stands in for the cloud_firestore plugin's pigeon AggregateType (obfuscated n_2) of an aggregate Dart asks for.
package io.flutter.plugins.firebase.firestore;

public enum n_2 {
    COUNT,
    SUM,
    AVERAGE
}
