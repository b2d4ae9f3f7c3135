package mediacodec;

import android.media.MediaCodec;
import android.os.HandlerThread;

/** Queues a codec's input buffers from its own thread. */
public final class BufferEnqueuer {
    public final MediaCodec codec;
    public final HandlerThread thread;

    public BufferEnqueuer(MediaCodec codec, HandlerThread thread) {
        this.codec = codec;
        this.thread = thread;
    }

    public void shutdown() {
        thread.quit();
    }
}
