package video;

/** Told when a codec rendered a frame to its surface. */
public interface FrameListener {
    void onFrameRendered(mediacodec.CodecAdapter codec, long presentationTimeUs, long nanoTime);
}
