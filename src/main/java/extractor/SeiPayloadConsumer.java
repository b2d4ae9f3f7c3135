package extractor;

import androidx.media3.common.util.ParsableByteArray;

/** Takes the SEI payload of one access unit, with its presentation time. */
public interface SeiPayloadConsumer {
    void consume(long presentationTimeUs, ParsableByteArray seiBuffer);
}
