// Stand-in for the FlutterFire Crashlytics plugin's FlutterError (io.flutter.plugins.firebase.crashlytics),
// a Flutter plugin no Maven registry serves: the exception a Dart error is recorded as.
package io.flutter.plugins.firebase.crashlytics;

public final class FlutterError extends Exception {
    public FlutterError(String message) {
        super(message);
    }
}
