package mediacodec;

import java.io.IOException;

/**
 * Makes the codec adapter for a configuration (codec info, format, surface, crypto, loudness): an
 * AsyncCodecAdapter, or a CodecAdapter that drives the codec synchronously.
 */
public interface CodecAdapterFactory {
    Object createAdapter(common.Record configuration) throws IOException;
}
