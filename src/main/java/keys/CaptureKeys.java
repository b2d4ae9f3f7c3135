package keys;

import android.hardware.camera2.CaptureRequest;

import capture.CaptureOptionKey;

public final class CaptureKeys {
    private CaptureKeys() {}

    /** The option key for a capture request key, named after it so the same key maps equal. */
    public static CaptureOptionKey fromKey(CaptureRequest.Key key) {
        return new CaptureOptionKey("camera2.captureRequest.option." + key.getName(), key);
    }
}
