package app.dispatch;

import android.util.Log;

import app.dispatch2.SurfaceRequestHandler;
import app.dispatch2.VideoEncoderSession;

import futures.ResultCallback;

/**
 * Callbacks merged into one, picked by kind. Kind 3 is told how the video encoder session of a
 * surface request was configured (target: the request handler, argument: the session); an audio
 * source keeps it as its callback (kind 7 of DispatchRunnable).
 */
public final class DispatchCallback implements ResultCallback<Object> {

    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onSuccess(Object encoder) {
        if (kind == 3) {
            Log.d("Recorder", "VideoEncoder is created. " + encoder);
            if (encoder == null) {
                return;
            }
            // The session configured must still be the recorder's.
            checks.Preconditions.checkState("The configured session is not the recorder's.",
                    ((SurfaceRequestHandler) target).recorder.encoderSession == (VideoEncoderSession) argument);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (kind == 3) {
            Log.d("Recorder", "VideoEncoder Setup error: " + t);
        }
    }
}
