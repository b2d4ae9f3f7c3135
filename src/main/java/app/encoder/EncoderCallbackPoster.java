package app.encoder;

import encoding.EncoderImpl;

/** Posts an encoder's events to its callback, unless the encoder has failed. */
public final class EncoderCallbackPoster {

    public final EncoderImpl encoder;

    public EncoderCallbackPoster(EncoderImpl encoder) {
        this.encoder = encoder;
    }
}
