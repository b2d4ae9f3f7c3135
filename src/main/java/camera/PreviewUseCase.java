package camera;

import usecases.UseCaseType;

/** The preview use case. */
public class PreviewUseCase extends CameraUseCase {
    public PreviewUseCase() {
        super(UseCaseType.PREVIEW);
    }
}
