package s3;

/**
 * The live playback settings of a media item, as its builder set them.
 */
public final class LiveSettings {

    public LiveSettings(d4.LiveSettingsBuilder builder) {
    }
}
