package app.util;

import app.bridge.FlutterError;

import errorutil.ErrorMaps;

import io.flutter.plugins.firebase.firestore.r_2;

/** Thread checks, and failed Firestore host calls sent back to Dart as firebase_firestore errors. */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static boolean isMainThread() {
        return android.os.Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void sendError(r_2 result, Exception e) {
        result.a(new FlutterError("firebase_firestore", e.getMessage(), ErrorMaps.fromException(e)));
    }
}
