package bitrate;

import android.util.Range;

/** Scales a video bitrate to another bit depth, frame rate and size. */
public final class BitrateScaler {
    private BitrateScaler() {}

    /**
     * The bitrate times each ratio of target to source (depth, frame rate, width, height), clamped
     * to the range.
     */
    public static int scale(int bitrate, int targetBitDepth, int sourceBitDepth, int targetFrameRate,
                            int sourceFrameRate, int targetWidth, int sourceWidth, int targetHeight,
                            int sourceHeight, Range<Integer> range) {
        double scaled = bitrate * ((double) targetBitDepth / sourceBitDepth)
                * ((double) targetFrameRate / sourceFrameRate)
                * ((double) targetWidth / sourceWidth)
                * ((double) targetHeight / sourceHeight);
        return range.clamp((int) scaled);
    }
}
