package camera;

/** An image's file or metadata could not be read or written. */
public class FileOperationException extends Exception {
    public FileOperationException(String message, Throwable cause) {
        super(message, cause);
    }
}
