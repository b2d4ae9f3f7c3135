package app.camera;

import app.cameramanager.CameraManagerWrapper;
import app.dispatch4.DispatchRunnable;
import futures.BaseFuture;
import futures.CameraListCallback;

import java.util.List;
import java.util.concurrent.Executor;

/** Which cameras are present: refreshed on the executor (kind 20); keeps the last list or error. */
public final class CameraPresenceSource {
    public final Object cameraManager;
    private final Executor executor;
    public List<CameraEntry> cameras;
    public CameraError error;

    public CameraPresenceSource(CameraManagerWrapper cameraManager, Executor executor) {
        this.cameraManager = cameraManager;
        this.executor = executor;
    }

    public BaseFuture<Object> refresh() {
        BaseFuture<Object> future = new BaseFuture<>();
        executor.execute(new DispatchRunnable(20, this, new CameraListCallback(future)));
        return future;
    }

    public synchronized void updateData(List<CameraEntry> cameras, CameraError error) {
        this.cameras = cameras;
        this.error = error;
    }
}
