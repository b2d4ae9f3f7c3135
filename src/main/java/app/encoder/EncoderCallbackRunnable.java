package app.encoder;

/** Tells an encoder callback one event, picked by kind (1: the encoder started sending data). */
public final class EncoderCallbackRunnable implements Runnable {

    private final EncoderCallback callback;
    private final int kind;

    public EncoderCallbackRunnable(EncoderCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            callback.onEncodeStart();
        }
    }
}
