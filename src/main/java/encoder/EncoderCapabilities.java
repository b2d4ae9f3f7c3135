package encoder;

import android.util.Range;

/** What a video encoder of the device accepts. */
public interface EncoderCapabilities {
    Range<Integer> getBitrateRange();

    boolean isSizeSupported(int width, int height);
}
