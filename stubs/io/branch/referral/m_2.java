// Stand-in for io.branch.referral.m_2, an obfuscated class of the app's build (the Branch SDK's
// logger) that no published jar holds. Members are added as callers need them.
package io.branch.referral;

import android.util.Log;

public final class m_2 {

    private m_2() {
    }

    /** Logs an error. */
    public static void a(String message) {
        Log.e("BranchSDK", String.valueOf(message));
    }

    /** Logs a debug message. */
    public static void b(String message) {
        Log.d("BranchSDK", message);
    }

    /** Logs a warning. */
    public static void h(String message) {
        Log.w("BranchSDK", message);
    }

    /** Logs a message that is always shown. */
    public static void g(String message) {
        Log.i("BranchSDK", message);
    }
}
