package mediacodec;

import java.io.IOException;

/** Makes the codec adapter for a configuration (codec info, format, surface, crypto, loudness). */
public interface CodecAdapterFactory {
    AsyncCodecAdapter createAdapter(common.Record configuration) throws IOException;
}
