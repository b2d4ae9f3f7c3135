package mediacodec;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import java.util.ArrayDeque;

import shared.CodecRegistry;

/**
 * A codec run in asynchronous mode: its callbacks arrive on their own thread and the free input
 * buffers and ready output buffers are queued there.
 */
public final class AsyncCodecAdapter {
    private final MediaCodec codec;
    private final HandlerThread callbackThread;
    private final BufferEnqueuer enqueuer;
    private final CodecRegistry loudnessController;
    final ArrayDeque<Integer> inputBuffers = new ArrayDeque<>();
    final ArrayDeque<Integer> outputBuffers = new ArrayDeque<>();
    /** The size, time and flags of each output buffer, in the order of outputBuffers. */
    final ArrayDeque<MediaCodec.BufferInfo> outputBufferInfos = new ArrayDeque<>();
    MediaCodec.CodecException error;

    public AsyncCodecAdapter(MediaCodec codec, HandlerThread callbackThread, BufferEnqueuer enqueuer,
                             CodecRegistry loudnessController) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.enqueuer = enqueuer;
        this.loudnessController = loudnessController;
    }

    /** Starts the callback thread, then configures and starts the codec in asynchronous mode. */
    public static void configure(AsyncCodecAdapter adapter, MediaFormat format, Surface surface, MediaCrypto crypto,
                                 int flags) {
        adapter.callbackThread.start();
        adapter.enqueuer.thread.start();
        adapter.codec.setCallback(new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(MediaCodec codec, int index) {
                synchronized (adapter) {
                    adapter.inputBuffers.add(index);
                }
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
                synchronized (adapter) {
                    adapter.outputBuffers.add(index);
                    adapter.outputBufferInfos.add(info);
                }
            }

            @Override
            public void onError(MediaCodec codec, MediaCodec.CodecException e) {
                synchronized (adapter) {
                    adapter.error = e;
                }
            }

            @Override
            public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
            }
        }, new Handler(adapter.callbackThread.getLooper()));
        adapter.codec.configure(format, surface, crypto, flags);
        if (Build.VERSION.SDK_INT >= 35 && adapter.loudnessController != null
                && adapter.loudnessController.controller != null) {
            ((LoudnessCodecController) adapter.loudnessController.controller).addMediaCodec(adapter.codec);
        }
        adapter.codec.start();
    }

    /** Stops the threads and releases the codec, unregistering it from loudness control. */
    public void release() {
        try {
            enqueuer.shutdown();
            callbackThread.quit();
        } finally {
            if (Build.VERSION.SDK_INT >= 35 && loudnessController != null) {
                loudnessController.removeCodec(codec);
            }
            codec.release();
        }
    }
}
