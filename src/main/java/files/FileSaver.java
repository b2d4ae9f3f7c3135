package files;

import bridge.BridgeHandler;

/** Tells a capture's handler where its picture was saved, or why saving failed. */
public final class FileSaver {
    private FileSaver() {
    }

    public static void reportSaved(String path, BridgeHandler handler) {
        handler.onSaved(path);
    }

    public static void reportError(Exception error, BridgeHandler handler) {
        handler.onError(error);
    }
}
