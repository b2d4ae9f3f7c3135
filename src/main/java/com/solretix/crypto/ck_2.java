package com.solretix.crypto;

/**
 * Small shared helpers for string building and guard arithmetic.
 */
public final class ck_2 {

    private ck_2() {
    }

    /** (a + b) * c, as the guard predicates compute it. */
    public static int d(int a, int b, int c) {
        return (a + b) * c;
    }

    public static String l(String first, String second) {
        return first + second;
    }

    public static String n(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static StringBuilder p(long value, String prefix, String middle) {
        return new StringBuilder(prefix).append(value).append(middle);
    }

    /** A failed result holding the pigeon error of the given code, message and details. */
    public static Object y(String code, String message, String details) {
        return kotlin.ResultKt.createFailure(new app.bridge.FlutterError(code, message, details));
    }

    /** Logs the error with which Dart answered a call of the named proxy API. */
    public static void w(Throwable error, String apiName, Object registrar) {
        android.util.Log.e(apiName, error.getClass().getSimpleName() + ", Message: " + error.getMessage()
                + ", Stacktrace: " + android.util.Log.getStackTraceString(error));
    }

    /** Logs the pigeon error of the given code, message and details for the named proxy API. */
    public static void z(String code, String message, String details, String apiName, Object registrar) {
        w(new app.bridge.FlutterError(code, message, details), apiName, registrar);
    }
}
