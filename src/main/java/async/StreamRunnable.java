package async;

import streams.StreamHandler;

/** Tells a stream, on its queue, that its call has opened (kind 13, the only kind built). */
public final class StreamRunnable implements Runnable {
    private final StreamHandler handler;
    private final int kind;

    public StreamRunnable(StreamHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        handler.onOpen();
    }
}
