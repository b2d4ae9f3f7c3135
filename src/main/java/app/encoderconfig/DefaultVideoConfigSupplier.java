package app.encoderconfig;

import android.media.MediaCodecInfo;
import android.util.Range;
import android.util.Size;

import app.core.VideoTimebase;
import app.encoder.DataSpace;
import app.encoder.DynamicRange;
import app.encoder.VideoEncoderConfigBuilder;

import encoding.EncoderSettings;

import java.util.function.Supplier;

import video.VideoSpec;

/**
 * The video encoder settings for a request when no camcorder profile is known: the frame rate the
 * camera is expected to give (else the spec's), and a bitrate scaled from 14 Mbps at 1080p30 to
 * the resolution and frame rate, kept within the spec's bitrate range.
 */
public class DefaultVideoConfigSupplier implements Supplier<EncoderSettings> {

    static final int BASE_BITRATE = 14_000_000;
    static final int BASE_WIDTH = 1920;
    static final int BASE_HEIGHT = 1080;
    static final int BASE_FRAME_RATE = 30;

    final String mimeType;
    final VideoTimebase timebase;
    final VideoSpec videoSpec;
    final Size resolution;
    final DynamicRange dynamicRange;
    final Range<Integer> expectedFrameRate;

    public DefaultVideoConfigSupplier(String mimeType, VideoTimebase timebase, VideoSpec videoSpec, Size resolution,
            DynamicRange dynamicRange, Range<Integer> expectedFrameRate) {
        this.mimeType = mimeType;
        this.timebase = timebase;
        this.videoSpec = videoSpec;
        this.resolution = resolution;
        this.dynamicRange = dynamicRange;
        this.expectedFrameRate = expectedFrameRate;
    }

    protected int frameRate() {
        if (expectedFrameRate != null) {
            return expectedFrameRate.getUpper();
        }
        return videoSpec.encodeFrameRate > 0 ? videoSpec.encodeFrameRate : BASE_FRAME_RATE;
    }

    protected VideoEncoderConfigBuilder builder() {
        int frameRate = frameRate();
        long scaled = (long) BASE_BITRATE * resolution.getWidth() * resolution.getHeight() * frameRate
                / ((long) BASE_WIDTH * BASE_HEIGHT * BASE_FRAME_RATE);
        int bitrate = videoSpec.bitrate.clamp((int) Math.min(Integer.MAX_VALUE, scaled));
        VideoEncoderConfigBuilder builder = new VideoEncoderConfigBuilder();
        builder.mimeType = mimeType;
        builder.inputTimebase = timebase;
        builder.resolution = resolution;
        builder.colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
        builder.dataSpace = DataSpace.DEFAULT;
        builder.frameRate = frameRate;
        builder.captureFrameRate = frameRate;
        builder.iFrameInterval = 1;
        builder.bitrate = bitrate;
        return builder;
    }

    @Override
    public EncoderSettings get() {
        return builder().build();
    }
}
