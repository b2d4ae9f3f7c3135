package camera;

/** One audio recording profile: media type, codec, bitrate, sample rate, codec profile and channels. */
public final class AudioProfile {
    public final String mediaType;
    public final int codec;
    public final int bitrate;
    public final int sampleRate;
    public final int profile;
    public final int channels;

    public AudioProfile(String mediaType, int codec, int bitrate, int sampleRate, int profile, int channels) {
        this.mediaType = mediaType;
        this.codec = codec;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.profile = profile;
        this.channels = channels;
    }
}
