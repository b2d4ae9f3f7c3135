package mediacodec;

import android.media.MediaCodec;

/** Passes a codec's rendered-frame callback to the player's listener, naming the adapter. */
public final class FrameRenderedAdapter implements MediaCodec.OnFrameRenderedListener {
    private final CodecAdapter adapter;
    private final video.FrameListener listener;
    public final int kind;

    public FrameRenderedAdapter(CodecAdapter adapter, video.FrameListener listener, int kind) {
        this.adapter = adapter;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime);
    }
}
