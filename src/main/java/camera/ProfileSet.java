package camera;

import java.util.List;

/** The recording profiles of one quality: container defaults plus audio and video profiles. */
public interface ProfileSet {
    int getDefaultDurationSeconds();

    int getRecommendedFileFormat();

    List<Object> getAudioProfiles();

    List<VideoProfileData> getVideoProfiles();
}
