package session;

import android.hardware.camera2.CameraCaptureSession;

/** Told how a capture session's configuration went and when it closed. */
public abstract class StateCallback {
    public void onConfigured(CameraCaptureSession session) {
    }

    public void onConfigureFailed(CameraCaptureSession session) {
    }

    public void onClosed(CameraCaptureSession session) {
    }
}
