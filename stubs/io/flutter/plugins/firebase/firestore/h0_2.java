// Stands in for the cloud_firestore plugin's PigeonTransactionType (obfuscated h0_2): the kind
// of one write of a batch or transaction.
package io.flutter.plugins.firebase.firestore;

public enum h0_2 {
    GET,
    UPDATE,
    SET,
    DELETE_TYPE
}
