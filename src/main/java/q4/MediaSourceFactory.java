package q4;

/**
 * Makes the media source that plays a media item.
 */
public interface MediaSourceFactory {

    MediaSource createMediaSource(s3.MediaItem mediaItem);
}
