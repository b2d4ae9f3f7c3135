package capture;

import concurrent.Completer;

/** Takes one picture through a capture pipeline; done is completed when the picture is taken. */
public interface CaptureProcessor {
    void takePicture(int jpegQuality, int rotationDegrees, Completer done);
}
