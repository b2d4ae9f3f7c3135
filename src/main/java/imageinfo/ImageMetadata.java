package imageinfo;

import meta.CaptureResultInfo;

/** An image's info read from the capture result that made it. */
public final class ImageMetadata {
    private final CaptureResultInfo result;

    public ImageMetadata(CaptureResultInfo result) {
        this.result = result;
    }

    public long getTimestamp() {
        return result.timestamp;
    }
}
