/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package s3): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package s3;

/**
 * The audio attributes of playback: content type, flags and usage (as android.media.AudioAttributes
 * numbers them).
 */
public final class ChangeEvent {
    public final int contentType;
    public final int flags;
    public final int usage;

    public ChangeEvent(int contentType, int flags, int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }
}
