package app.bridge2;

import android.app.Activity;

import media.screenshot.CallbackRunnable;

import com.tortazo.threatmetrix.rl.TMXEndNotifier;
import com.tortazo.threatmetrix.rl.TMXProfilingHandle;
import com.tortazo.threatmetrix.rl.TMXStatusCode;

import im.r_2;

import java.util.LinkedHashMap;

import ro.v_2;

public final class FingerprintCallback implements TMXEndNotifier {

    public final r_2 callback;
    public final Activity activity;

    public FingerprintCallback(r_2 callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void complete(TMXProfilingHandle.Result result) {
        if (result == null) {
            LinkedHashMap errorData = v_2.W(
                    new qo.h_2("NAME", "NULL_RESULT"),
                    new qo.h_2("DESC", "SDK returned null result"),
                    new qo.h_2("SESSION_ID", null)
            );
            activity.runOnUiThread(new CallbackRunnable(3, this, errorData));
            return;
        }

        LinkedHashMap data = v_2.W(new qo.h_2("NAME", result.getStatus().name()),
                new qo.h_2("DESC", result.getStatus().getDesc()),
                new qo.h_2("SESSION_ID", result.getSessionID()));
        activity.runOnUiThread(new TaskRunnable(this, result.getStatus() == TMXStatusCode.TMX_OK ? "FINGERPRINT_SUCCESS" : "FINGERPRINT_FAILURE", data, 2));
    }
}
