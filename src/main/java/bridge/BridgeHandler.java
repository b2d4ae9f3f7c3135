package bridge;

/** Where a picture's outcome goes: the image taken, the file it was saved to, or the error. */
public interface BridgeHandler {
    void onImage(Object image, int kind);

    void onSaved(String path);

    void onError(Exception error);
}
