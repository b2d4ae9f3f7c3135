// Stands in for the cloud_firestore plugin's pigeon AggregateType (obfuscated m_2) of an aggregate's answer.
package io.flutter.plugins.firebase.firestore;

public enum m_2 {
    COUNT,
    SUM,
    AVERAGE
}
