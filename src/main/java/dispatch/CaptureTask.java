package dispatch;

import bridge.BridgeHandler;

/** Hands a capture's in-memory image (kind 0: an image handle, kind 1: a bitmap) to its handler. */
public final class CaptureTask implements Runnable {
    private final QueueItEngineSupport callback;
    private final Object image;
    private final int kind;

    public CaptureTask(QueueItEngineSupport callback, Object image, int kind) {
        this.callback = callback;
        this.image = image;
        this.kind = kind;
    }

    @Override
    public void run() {
        BridgeHandler handler = (BridgeHandler) callback.recipient.second;
        handler.onImage(image, kind);
    }
}
