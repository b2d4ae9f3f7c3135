package extractor;

import androidx.media3.common.util.ParsableByteArray;

/** Reads closed-caption data (ATSC A/53 cc_data) out of SEI messages and writes it to caption outputs. */
public final class CaptionUtil {
    private static final int PAYLOAD_TYPE_USER_DATA_REGISTERED = 4;
    private static final int COUNTRY_CODE_USA = 0xB5;
    private static final int PROVIDER_CODE_ATSC = 49;
    private static final int PROVIDER_CODE_DIRECTV = 47;
    private static final int USER_ID_GA94 = 0x47413934;
    private static final int USER_DATA_TYPE_CC = 3;

    private CaptionUtil() {
    }

    /** Walks the SEI messages in the buffer and passes each caption message's cc_data on. */
    public static void consume(long presentationTimeUs, ParsableByteArray seiBuffer, SampleSink[] outputs) {
        while (seiBuffer.bytesLeft() > 1) {
            int payloadType = readSize(seiBuffer);
            int payloadSize = readSize(seiBuffer);
            int next = seiBuffer.getPosition() + payloadSize;
            if (payloadSize < 0 || payloadSize > seiBuffer.bytesLeft()) {
                // A truncated or malformed message ends the walk.
                seiBuffer.setPosition(seiBuffer.limit());
                return;
            }
            if (payloadType == PAYLOAD_TYPE_USER_DATA_REGISTERED && payloadSize >= 8) {
                // itu_t_t35 country and provider codes, the ATSC user identifier, then the type.
                int countryCode = seiBuffer.readUnsignedByte();
                int providerCode = seiBuffer.readUnsignedShort();
                int userId = providerCode == PROVIDER_CODE_ATSC ? seiBuffer.readInt() : 0;
                int userDataType = seiBuffer.readUnsignedByte();
                boolean captions = countryCode == COUNTRY_CODE_USA
                        && ((providerCode == PROVIDER_CODE_ATSC && userId == USER_ID_GA94)
                                || providerCode == PROVIDER_CODE_DIRECTV)
                        && userDataType == USER_DATA_TYPE_CC;
                if (captions) {
                    consumeCcData(presentationTimeUs, seiBuffer, outputs);
                }
            }
            seiBuffer.setPosition(next);
        }
    }

    /** Writes the cc_data triplets at the buffer's position to every output as one sample. */
    public static void consumeCcData(long presentationTimeUs, ParsableByteArray ccDataBuffer, SampleSink[] outputs) {
        int flags = ccDataBuffer.readUnsignedByte();
        if ((flags & 0x40) == 0) {
            // process_cc_data_flag is off: nothing to show.
            return;
        }
        int ccCount = flags & 0x1F;
        ccDataBuffer.skipBytes(1);
        int length = ccCount * 3;
        int start = ccDataBuffer.getPosition();
        for (SampleSink output : outputs) {
            ccDataBuffer.setPosition(start);
            output.sampleData(ccDataBuffer, length);
            output.sampleMetadata(presentationTimeUs, 1, length, 0);
        }
    }

    /** An SEI size: a run of 0xFF bytes, each adding 255, then the last byte; -1 at the end of data. */
    private static int readSize(ParsableByteArray buffer) {
        int value = 0;
        int b;
        do {
            if (buffer.bytesLeft() == 0) {
                return -1;
            }
            b = buffer.readUnsignedByte();
            value += b;
        } while (b == 0xFF);
        return value;
    }
}
