package camera2;

/** A capture session whose surfaces are got before it opens. */
public interface SyncCaptureSession {
}
