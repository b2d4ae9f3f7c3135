package camera;

import usecases.UseCaseType;

/** The still image capture use case. */
public class CaptureUseCase extends CameraUseCase {
    public CaptureUseCase() {
        super(UseCaseType.IMAGE_CAPTURE);
    }
}
