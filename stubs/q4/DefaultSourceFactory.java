/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package q4): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package q4;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

/**
 * Makes media sources for local and remote URIs; remote media is requested with the given headers.
 */
public final class DefaultSourceFactory implements MediaSourceFactory {
    private final Context context;
    private final Map<String, String> requestHeaders;

    public DefaultSourceFactory(Context context) {
        this(context, Collections.emptyMap());
    }

    public DefaultSourceFactory(Context context, Map<String, String> requestHeaders) {
        this.context = context;
        this.requestHeaders = requestHeaders;
    }

    @Override
    public MediaSource createMediaSource(s3.MediaItem mediaItem) {
        return new MediaSource(mediaItem, this.context, this.requestHeaders);
    }
}
