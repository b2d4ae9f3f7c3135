/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package q4): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package q4;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.IOException;
import java.util.Map;

/**
 * The media of one item. Preparing it reads the media's duration, video size and rotation through
 * the platform's metadata retriever: a remote URI (http, https, rtsp) with the request headers, any
 * other through the context's content resolver.
 */
public class MediaSource {
    public final s3.MediaItem mediaItem;
    public final Context context;
    public final Map<String, String> requestHeaders;
    public boolean prepared;
    public long durationMs = s3.MediaTimeline.TIME_UNSET;
    public int width;
    public int height;
    public int rotationDegrees;

    public MediaSource(s3.MediaItem mediaItem, Context context, Map<String, String> requestHeaders) {
        this.mediaItem = mediaItem;
        this.context = context;
        this.requestHeaders = requestHeaders;
    }

    public void prepare() throws IOException {
        Uri uri = this.mediaItem.localConfig.uri;
        String scheme = uri.getScheme();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if ("http".equals(scheme) || "https".equals(scheme) || "rtsp".equals(scheme)) {
                retriever.setDataSource(uri.toString(), this.requestHeaders);
            } else {
                retriever.setDataSource(this.context, uri);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            this.durationMs = duration == null ? s3.MediaTimeline.TIME_UNSET : Long.parseLong(duration);
            this.width = intOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            this.height = intOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            this.rotationDegrees = intOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            this.prepared = true;
        } catch (RuntimeException e) {
            throw new IOException("Source error: " + uri, e);
        } finally {
            retriever.release();
        }
    }

    private static int intOf(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }
}
