/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package s3): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package s3;

import android.net.Uri;

import java.util.List;

/**
 * Where a media item is: its URI and MIME type (null to infer it from the media), DRM settings,
 * stream keys, subtitles, a tag, and how long an image is shown.
 */
public final class LocalConfig {
    public final Uri uri;
    public final String mimeType;
    public final Object drmConfig;
    public final List streamKeys;
    public final ie.RegularImmutableSequence subtitles;
    public final Object tag;
    public final long imageDurationMs;

    public LocalConfig(Uri uri, String mimeType, Object drmConfig, List streamKeys, ie.RegularImmutableSequence subtitles, Object tag, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfig = drmConfig;
        this.streamKeys = streamKeys;
        this.subtitles = subtitles;
        this.tag = tag;
        this.imageDurationMs = imageDurationMs;
    }
}
