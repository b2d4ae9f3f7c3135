package app.encoderprofile;

import android.util.Range;
import android.util.Size;

import app.core.VideoTimebase;
import app.encoder.DynamicRange;
import app.encoder.VideoEncoderConfigBuilder;
import app.encoderconfig.DefaultVideoConfigSupplier;

import encoding.EncoderSettings;

import video.VideoSpec;

/** The video encoder settings for a request whose codec profile is known: as the default, with that profile. */
public final class ProfileVideoConfigSupplier extends DefaultVideoConfigSupplier {

    private final int profile;

    public ProfileVideoConfigSupplier(String mimeType, VideoTimebase timebase, VideoSpec videoSpec, Size resolution,
            int profile, DynamicRange dynamicRange, Range<Integer> expectedFrameRate) {
        super(mimeType, timebase, videoSpec, resolution, dynamicRange, expectedFrameRate);
        this.profile = profile;
    }

    @Override
    public EncoderSettings get() {
        VideoEncoderConfigBuilder builder = builder();
        builder.profile = profile;
        return builder.build();
    }
}
