/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package s3): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package s3;

/**
 * One item to play: its id, clipping, where it is (local configuration), live settings, metadata
 * and request information.
 */
public final class MediaItem {
    public final String mediaId;
    public final ClippingConfig clipping;
    public final LocalConfig localConfig;
    public final LiveSettings liveSettings;
    public final ItemMetadata metadata;
    public final RequestInfo requestInfo;

    public MediaItem(String mediaId, ClippingConfig clipping, LocalConfig localConfig, LiveSettings liveSettings, ItemMetadata metadata, RequestInfo requestInfo) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.localConfig = localConfig;
        this.liveSettings = liveSettings;
        this.metadata = metadata;
        this.requestInfo = requestInfo;
    }
}
