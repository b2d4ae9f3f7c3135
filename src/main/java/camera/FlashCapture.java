package camera;

import android.hardware.camera2.CaptureResult;

/** The flash state a capture result reports once the flash has fired. */
public final class FlashCapture {
    public static final int STATE = CaptureResult.FLASH_STATE_FIRED;

    private FlashCapture() {
    }
}
