package camera;

import android.hardware.camera2.CaptureResult;

/** The flash mode a capture result reports while the torch is on. */
public final class TorchCapture {
    public static final int STATE = CaptureResult.FLASH_MODE_TORCH;

    private TorchCapture() {
    }
}
