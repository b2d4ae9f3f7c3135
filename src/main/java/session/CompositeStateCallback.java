package session;

import android.hardware.camera2.CameraCaptureSession;

import java.util.ArrayList;
import java.util.List;

/** Passes each state change on to all of its callbacks, in order. */
public final class CompositeStateCallback extends StateCallback {
    private final int kind;
    private final List<StateCallback> callbacks;

    @SuppressWarnings("unchecked")
    public CompositeStateCallback(int kind, List callbacks) {
        this.kind = kind;
        this.callbacks = new ArrayList<>((List<StateCallback>) callbacks);
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        for (StateCallback callback : callbacks) {
            callback.onConfigured(session);
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        for (StateCallback callback : callbacks) {
            callback.onConfigureFailed(session);
        }
    }

    @Override
    public void onClosed(CameraCaptureSession session) {
        for (StateCallback callback : callbacks) {
            callback.onClosed(session);
        }
    }
}
