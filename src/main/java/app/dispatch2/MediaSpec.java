package app.dispatch2;

import video.VideoSpec;

/** What a recording's media asks for: its output format and its video. */
public final class MediaSpec {

    /** The container: 0 auto, 1 MPEG-4, 2 WebM. */
    public final int outputFormat;
    public final VideoSpec videoSpec;

    public MediaSpec(int outputFormat, VideoSpec videoSpec) {
        this.outputFormat = outputFormat;
        this.videoSpec = videoSpec;
    }
}
