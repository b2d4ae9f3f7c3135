package app.encoder;

import android.util.Size;

import encoding.EncoderSettings;

/** Builds a video encoder's settings field by field. */
public final class VideoEncoderConfigBuilder {

    public String mimeType;
    public int profile = -1;
    public Object inputTimebase;
    public Size resolution;
    public int colorFormat;
    public DataSpace dataSpace = DataSpace.DEFAULT;
    public int frameRate;
    public int captureFrameRate;
    public int iFrameInterval;
    public int bitrate;

    public EncoderSettings build() {
        EncoderSettings settings = new EncoderSettings(mimeType, resolution.getWidth(), resolution.getHeight(), bitrate, frameRate);
        settings.profile = profile;
        settings.inputTimebase = inputTimebase;
        settings.resolution = resolution;
        settings.colorFormat = colorFormat;
        settings.dataSpace = dataSpace;
        settings.captureFrameRate = captureFrameRate;
        settings.iFrameInterval = iFrameInterval;
        return settings;
    }
}
