package encoding;

/** What a video encoder is configured with: its MIME type, size, bit rate and frame rate. */
public final class EncoderSettings {
    public final String mimeType;
    public final int width;
    public final int height;
    public final int bitrate;
    public final int frameRate;
    /** The codec profile, or -1 for the codec's default. */
    public int profile = -1;
    public Object inputTimebase;
    public android.util.Size resolution;
    public int colorFormat = android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
    public app.encoder.DataSpace dataSpace = app.encoder.DataSpace.DEFAULT;
    public int captureFrameRate;
    /** Seconds between key frames. */
    public int iFrameInterval = 1;

    public EncoderSettings(String mimeType, int width, int height, int bitrate, int frameRate) {
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
    }
}
