package app.dispatch4;

import android.util.Log;

import camera.SurfaceRequest;

/** Runs when the camera cancels its request for the session's input surface. */
public final class InputCancelListener implements Runnable {
    private final CaptureSession session;
    private final SurfaceRequest request;

    public InputCancelListener(CaptureSession session, SurfaceRequest request) {
        this.session = session;
        this.request = request;
    }

    @Override
    public void run() {
        Log.d("CaptureSession", "Input surface request cancelled: " + request.getResolution()
                + ", " + session.inputSurfaceCount + " input surface(s)");
    }
}
