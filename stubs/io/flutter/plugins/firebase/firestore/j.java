// Stands in for the cloud_firestore plugin's pigeon AggregateQuery (obfuscated j): an aggregate Dart
// asks for (its type, and its field for sum and average).
package io.flutter.plugins.firebase.firestore;

public final class j {
    public n_2 a;
    public String b;
}
