/*
 * Stand-in for the firebase_messaging plugin's FlutterFirebaseMessagingBackgroundService (a Flutter
 * plugin's Android class, not served): i is its background executor, which hands a message to the
 * Dart background handler (DispatchRunnable kind 14).
 */
package io.flutter.plugins.firebase.messaging;

public final class FlutterFirebaseMessagingBackgroundService {
    public static a_2 i = new a_2();

    private FlutterFirebaseMessagingBackgroundService() {
    }
}
