// Stands in for the cloud_firestore plugin's pigeon AggregateSource (obfuscated l_2).
package io.flutter.plugins.firebase.firestore;

public enum l_2 {
    SERVER
}
