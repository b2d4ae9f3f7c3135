package video;

import android.util.Range;

/** What a recording's video asks for: quality, frame rate, bitrate range and aspect ratio. */
public final class VideoSpec {
    public final QualitySelector qualitySelector;
    public final int encodeFrameRate;
    public final Range<Integer> bitrate;
    public final int aspectRatio;

    public VideoSpec(QualitySelector qualitySelector, int encodeFrameRate, Range<Integer> bitrate, int aspectRatio) {
        this.qualitySelector = qualitySelector;
        this.encodeFrameRate = encodeFrameRate;
        this.bitrate = bitrate;
        this.aspectRatio = aspectRatio;
    }
}
