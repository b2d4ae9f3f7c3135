package support;

import camera.CameraUseCase;
import usecases.UseCaseType;
import usecases.UseCaseTypes;

/** Checks on use cases. */
public final class UseCaseChecks {
    private UseCaseChecks() {
    }

    public static boolean isVideoUseCase(CameraUseCase useCase) {
        return UseCaseTypes.typeOf(useCase) == UseCaseType.VIDEO_CAPTURE;
    }
}
