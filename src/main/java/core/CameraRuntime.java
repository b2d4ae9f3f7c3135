package core;

import camera.SessionRegistry;

import java.util.concurrent.Executor;

/** CameraX's running instance: its camera coordinator, camera registry and executor. */
public final class CameraRuntime {
    public final Coordinator coordinator;
    public final SessionRegistry cameraRepository;
    public final Executor executor;

    public CameraRuntime(Coordinator coordinator, SessionRegistry cameraRepository, Executor executor) {
        this.coordinator = coordinator;
        this.cameraRepository = cameraRepository;
        this.executor = executor;
    }

    /** Coordinates concurrent cameras; shut down first when CameraX shuts down. */
    public interface Coordinator {
        void shutdown();
    }
}
