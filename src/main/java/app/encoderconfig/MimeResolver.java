package app.encoderconfig;

import android.media.MediaFormat;

import app.dispatch2.MediaSpec;
import app.encoder.DynamicRange;

/**
 * Picks the video MIME type for a recording: WebM records VP8, MPEG-4 (and auto) records HEVC for
 * HDR and AVC otherwise. The profile is the one the device's camcorder profile gives, when there
 * is one (null here: no camcorder profiles are read).
 */
public final class MimeResolver {

    /** The chosen MIME type and, when known, the codec profile for it. */
    public static final class MimeInfo {
        public final String mimeType;
        public final Integer profile;

        public MimeInfo(String mimeType, Integer profile) {
            this.mimeType = mimeType;
            this.profile = profile;
        }
    }

    private MimeResolver() {
    }

    public static MimeInfo resolve(MediaSpec mediaSpec, Object capabilitiesSource, DynamicRange dynamicRange) {
        String mimeType;
        if (mediaSpec.outputFormat == 2) {
            mimeType = MediaFormat.MIMETYPE_VIDEO_VP8;
        } else if (dynamicRange == DynamicRange.HDR_10_BIT) {
            mimeType = MediaFormat.MIMETYPE_VIDEO_HEVC;
        } else {
            mimeType = MediaFormat.MIMETYPE_VIDEO_AVC;
        }
        return new MimeInfo(mimeType, null);
    }
}
