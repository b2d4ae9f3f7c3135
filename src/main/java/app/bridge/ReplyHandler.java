package app.bridge;

/**
 * The result callback of a call the host makes to Dart, picked by kind. Kind 2 is the webview
 * client's: the host needs nothing back, so the result is dropped.
 */
public final class ReplyHandler {

    public final int kind;
    /** How the last call ended: null when it succeeded. */
    public Throwable lastError;

    public ReplyHandler(int kind) {
        this.kind = kind;
    }

    /** Told how the call ended: null on success, else the error Dart or the channel gave. */
    public void onResult(Throwable error) {
        lastError = error;
    }
}
