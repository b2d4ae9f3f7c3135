package app.callbacks;

import android.util.Log;

import app.dispatch2.VideoEncoderSession;

import futures.ResultCallback;

/**
 * Callbacks merged into one, picked by kind. Kind 3 is told how a video encoder session's
 * configuration ended (target: the session): a failure releases the session at once.
 */
public final class MultiCallback implements ResultCallback<Object> {

    public final Object target;
    public final int kind;

    public MultiCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable t) {
        if (kind == 3) {
            Log.w("VideoEncoderSession", "VideoEncoder configuration failed.", t);
            ((VideoEncoderSession) target).release();
        }
    }
}
