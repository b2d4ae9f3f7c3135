package crypto;

import android.media.MediaCodec;

/** A sample's encryption data, with the platform's form of it for the codec. */
public final class CryptoData {
    public final MediaCodec.CryptoInfo frameworkInfo = new MediaCodec.CryptoInfo();
}
