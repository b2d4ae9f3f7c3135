package media;

import android.media.MediaCodec;

/** A task of a video encoder, whose codec exists once the encoder is configured. */
public class EncoderTask {
    public static class Encoder {
        public MediaCodec codec;
    }

    public final Encoder encoder;

    public EncoderTask(Encoder encoder) {
        this.encoder = encoder;
    }
}
