package app.camera;

/** The camera list could not be refreshed. */
public final class CameraError extends Exception {
    public CameraError(Throwable cause) {
        super(cause);
    }
}
