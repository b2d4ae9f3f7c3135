package capture;

import completers.CompleterAttacher;
import concurrent.Completer;

/** Asks the processor for one picture of the given JPEG quality and rotation. */
public final class CaptureRequestResolver implements CompleterAttacher {
    public final CaptureProcessor processor;
    public final int jpegQuality;
    public final int rotationDegrees;

    public CaptureRequestResolver(CaptureProcessor processor, int jpegQuality, int rotationDegrees) {
        this.processor = processor;
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public Object dispatch(Completer completer) {
        processor.takePicture(jpegQuality, rotationDegrees, completer);
        return "takePicture";
    }
}
