// Stand-in for the FlutterFire core plugin's FlutterFirebasePlugin (io.flutter.plugins.firebase.core),
// a Flutter plugin no Maven registry serves: the thread pool the Firebase plugins run their host
// calls on. Members are added as callers need them.
package io.flutter.plugins.firebase.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FlutterFirebasePlugin {
    public static final ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    private FlutterFirebasePlugin() {
    }
}
