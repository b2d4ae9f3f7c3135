package release;

import capture.CaptureState;

/** Released when its owner closes or fails. */
public interface ReleaseSink {
    void release(Throwable cause);

    CaptureState getDefaultState();
}
