package camera;

/** A camera operation that was cancelled, e.g. because the camera is not active or a newer request replaced it. */
public class CancelledException extends Exception {

    public CancelledException(String message) {
        super(message);
    }
}
