/*
 * Stand-in for media3's RtspMediaSource (androidx.media3:media3-exoplayer-rtsp, not served here):
 * the media source of an rtsp:// URI, for the player stand-in (q4, z3). Its Factory makes one per
 * media item; preparing it reads the stream's metadata through the platform's retriever.
 */
package androidx.media3.exoplayer.rtsp;

import java.util.Collections;

import q4.MediaSource;
import q4.MediaSourceFactory;
import s3.MediaItem;

public final class RtspMediaSource extends MediaSource {

    RtspMediaSource(MediaItem mediaItem) {
        super(mediaItem, null, Collections.emptyMap());
    }

    public static final class Factory implements MediaSourceFactory {

        @Override
        public MediaSource createMediaSource(MediaItem mediaItem) {
            return new RtspMediaSource(mediaItem);
        }
    }
}
