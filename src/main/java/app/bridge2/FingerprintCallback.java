/*
 * Receives the end-of-profiling notification for a fingerprint run and packs the outcome into an
 * ordered map of NAME, DESC and SESSION_ID. It then posts a runnable on the activity's UI thread,
 * handing it this callback, whose fields expose the method channel and activity.
 */
package app.bridge2;

import android.app.Activity;

import media.screenshot.CallbackRunnable;

import com.tortazo.threatmetrix.rl.TMXEndNotifier;
import com.tortazo.threatmetrix.rl.TMXProfilingHandle;
import com.tortazo.threatmetrix.rl.TMXStatusCode;

import io.flutter.plugin.common.MethodChannel;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class FingerprintCallback implements TMXEndNotifier {

    public final MethodChannel callback;
    public final Activity activity;

    public FingerprintCallback(MethodChannel callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void complete(TMXProfilingHandle.Result result) {
        // A null result still produces a map with the same three keys, with the session id left
        // null, so the receiver sees one shape either way.
        if (result == null) {
            LinkedHashMap errorData = MapsKt.linkedMapOf(
                    new Pair("NAME", "NULL_RESULT"),
                    new Pair("DESC", "SDK returned null result"),
                    new Pair("SESSION_ID", null)
            );
            activity.runOnUiThread(new CallbackRunnable(3, this, errorData));
            return;
        }

        LinkedHashMap data = MapsKt.linkedMapOf(new Pair("NAME", result.getStatus().name()),
                new Pair("DESC", result.getStatus().getDesc()),
                new Pair("SESSION_ID", result.getSessionID()));
        // The event name depends only on whether the status equals TMX_OK; any other status code
        // becomes FINGERPRINT_FAILURE.
        activity.runOnUiThread(new TaskRunnable(this, result.getStatus() == TMXStatusCode.TMX_OK ? "FINGERPRINT_SUCCESS" : "FINGERPRINT_FAILURE", data, 2));
    }
}
