package session;

import android.hardware.camera2.CameraCaptureSession;

/** The framework's session callback for an opener (kind 1): hands each change to the opener's state callback and settles its open. */
public final class SessionStateCallback extends CameraCaptureSession.StateCallback {
    private final SessionOpener opener;
    private final int kind;

    public SessionStateCallback(SessionOpener opener, int kind) {
        this.opener = opener;
        this.kind = kind;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        opener.session = session;
        opener.stateCallback.onConfigured(session);
        opener.openFuture.complete(session);
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        opener.stateCallback.onConfigureFailed(session);
        opener.openFuture.completeExceptionally(new IllegalStateException("onConfigureFailed"));
    }

    @Override
    public void onClosed(CameraCaptureSession session) {
        opener.stateCallback.onClosed(session);
    }
}
