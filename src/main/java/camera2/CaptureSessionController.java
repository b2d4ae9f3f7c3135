package camera2;

import values.ComputedValue;

/** Opens a capture session once it is prepared. */
public interface CaptureSessionController {
    void prepare();

    ComputedValue openSession();
}
