package app.camera2;

import android.hardware.camera2.TotalCaptureResult;

/** Waits for a capture result it wants; true once it has it, and it is dropped. */
public interface CaptureCallbackFilter {
    boolean onCaptureResult(TotalCaptureResult result);
}
