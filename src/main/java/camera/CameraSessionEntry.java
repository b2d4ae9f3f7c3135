package camera;

import android.hardware.camera2.CameraCaptureSession;

import java.util.List;

/** An open capture session, the callbacks still waiting on it, and the manager that tracks it. */
public final class CameraSessionEntry {
    public final Object lock = new Object();
    public List pendingCallbacks;
    public final CameraCaptureSession session;
    public final CameraSessionManager manager;

    public CameraSessionEntry(CameraCaptureSession session, CameraSessionManager manager, List pendingCallbacks) {
        this.session = session;
        this.manager = manager;
        this.pendingCallbacks = pendingCallbacks;
    }
}
