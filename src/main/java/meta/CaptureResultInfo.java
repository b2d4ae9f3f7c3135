package meta;

import camera.TagSet;

/** A capture result: the platform's result (null when there is none), its tags and timestamp. */
public final class CaptureResultInfo {
    public final Object captureResult;
    public final TagSet tagBundle;
    public final long timestamp;

    public CaptureResultInfo(Object captureResult, TagSet tagBundle, long timestamp) {
        this.captureResult = captureResult;
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
    }
}
