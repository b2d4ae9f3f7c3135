package cameraimpl;

/** The camera's result of one capture, kept with the image it made. */
public interface CaptureResult {
}
