package camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A profile set that does not change once made. */
public final class ImmutableProfileSet implements ProfileSet {
    private final int defaultDurationSeconds;
    private final int recommendedFileFormat;
    private final List<Object> audioProfiles;
    private final List<VideoProfileData> videoProfiles;

    private ImmutableProfileSet(int defaultDurationSeconds, int recommendedFileFormat, List<Object> audioProfiles,
                                List<VideoProfileData> videoProfiles) {
        this.defaultDurationSeconds = defaultDurationSeconds;
        this.recommendedFileFormat = recommendedFileFormat;
        this.audioProfiles = audioProfiles;
        this.videoProfiles = videoProfiles;
    }

    public static ImmutableProfileSet create(int defaultDurationSeconds, int recommendedFileFormat,
                                             List<?> audioProfiles, List<VideoProfileData> videoProfiles) {
        return new ImmutableProfileSet(defaultDurationSeconds, recommendedFileFormat,
                Collections.unmodifiableList(new ArrayList<Object>(audioProfiles)),
                Collections.unmodifiableList(new ArrayList<>(videoProfiles)));
    }

    @Override
    public int getDefaultDurationSeconds() {
        return defaultDurationSeconds;
    }

    @Override
    public int getRecommendedFileFormat() {
        return recommendedFileFormat;
    }

    @Override
    public List<Object> getAudioProfiles() {
        return audioProfiles;
    }

    @Override
    public List<VideoProfileData> getVideoProfiles() {
        return videoProfiles;
    }
}
