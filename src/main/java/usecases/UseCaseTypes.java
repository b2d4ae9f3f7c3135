package usecases;

import camera.CameraUseCase;

/** The feature-group type of a use case. */
public final class UseCaseTypes {
    private UseCaseTypes() {
    }

    public static UseCaseType typeOf(CameraUseCase useCase) {
        return useCase.type == null ? UseCaseType.UNDEFINED : useCase.type;
    }
}
