package dispatch;

import imagecapture.FileOperationException;

/** A capture request that failed: the id of its first stage and why. */
public final class CaptureError {
    public final int requestId;
    public final FileOperationException exception;

    public CaptureError(int requestId, FileOperationException exception) {
        this.requestId = requestId;
        this.exception = exception;
    }
}
