// Stands in for the cloud_firestore plugin's PigeonTransactionResult (obfuscated g0_2): whether
// Dart's transaction handler succeeded (its writes are applied) or failed.
package io.flutter.plugins.firebase.firestore;

public enum g0_2 {
    SUCCESS,
    FAILURE
}
