package resolution;

import camera.CameraUseCase;

/** A feature group can't be resolved: useCase is of a kind feature groups don't know. */
public final class UnsupportedUseCase {
    public final CameraUseCase useCase;

    public UnsupportedUseCase(CameraUseCase useCase) {
        this.useCase = useCase;
    }
}
