package session;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import app.executors.SequentialExecutor;

import java.util.List;

import futures.FailedFuture;

import outputs.SessionSetup;

import values.ComputedValue;

/** Opens a camera's capture session; the future is done once the session is configured. */
public final class SessionOpener {
    public final SequentialExecutor executor;
    public StateCallback stateCallback;
    public CameraCaptureSession session;
    public ComputedValue openFuture = new ComputedValue();

    public SessionOpener(SequentialExecutor executor) {
        this.executor = executor;
    }

    public ComputedValue openCaptureSession(CameraDevice cameraDevice, SessionSetup setup, List surfaces) {
        openFuture = new ComputedValue();
        try {
            cameraDevice.createCaptureSession(setup.impl.sessionConfiguration);
        } catch (CameraAccessException e) {
            return new FailedFuture(e, 1);
        }
        return openFuture;
    }
}
