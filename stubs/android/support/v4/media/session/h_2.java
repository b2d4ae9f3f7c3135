// Stand-in for android.support.v4.media.session.h_2, an obfuscated class of the app's build that
// no served artifact holds: the base of an API's client builder, and a holder of small shared
// helpers (members added as callers need them).
package android.support.v4.media.session;

import android.content.Context;
import android.os.Looper;

import kotlin.ResultKt;

public abstract class h_2 {

    /**
     * As an API's client builder: makes the service client the API's calls go through.
     */
    public abstract common.ServiceClient buildClient(Context context, Looper looper, settings.ClientSettings clientSettings, api.ApiOptions options, calls.ConnectionListener connectionCallbacks, calls.ConnectionListener failureListener);

    /**
     * Rethrows the exception a coroutine was resumed with; any other result passes.
     */
    public static void A(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * A failed result holding the exception, as a callback to Dart is completed with.
     */
    public static Object h(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** Logs an error message of a plugin. */
    public static void n(String message) {
        android.util.Log.e("ImageCompress", message);
    }
}
