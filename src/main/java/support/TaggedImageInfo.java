package support;

import cameraimpl.CaptureResult;

/** An image's info that carries the capture result the image came from. */
public final class TaggedImageInfo {
    public final CaptureResult captureResult;

    public TaggedImageInfo(CaptureResult captureResult) {
        this.captureResult = captureResult;
    }
}
