package app.cameramanager;

/** The camera list could not be read. */
public final class CameraListException extends Exception {
    public CameraListException(Throwable cause) {
        super(cause);
    }
}
