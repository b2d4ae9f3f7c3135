package camera;

import usecases.UseCaseType;

/** A use case bound to a camera session; type says which kind it is. */
public abstract class CameraUseCase {
    public final UseCaseType type;

    protected CameraUseCase(UseCaseType type) {
        this.type = type;
    }
}
