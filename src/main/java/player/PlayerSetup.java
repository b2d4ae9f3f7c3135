/*
 * Builds a media item from a URI string kept in the inherited state, and picks a source factory by
 * mode: 0 gives a default factory with the context, and any other mode gives an RTSP factory. Both
 * branches of createMediaItem build the same item, so the mode only changes which factory is
 * returned.
 */
package player;

import android.content.Context;
import android.net.Uri;

import androidx.media3.exoplayer.rtsp.RtspMediaSource;

import ie.RegularImmutableSequence;

import java.util.Collections;
import java.util.List;

import q4.MediaSourceFactory;

import s3.MediaItemBuilder;

public final class PlayerSetup extends PlayerBase {
    /**
     * Selector shared by both overrides; only 0 is handled separately.
     */
    public final int mode;

    public PlayerSetup(String str, int mode) {
        // The string goes into the inherited state field and is parsed as a URI on every
        // createMediaItem call.
        super(str);
        this.mode = mode;
    }

    @Override
    public final s3.MediaItem createMediaItem() {
        switch (this.mode) {
            case 0:
                {
                    com.google.firebase.firestore.local.t_2 clippingBuilder = new com.google.firebase.firestore.local.t_2();
                    new MediaItemBuilder();
                    List list = Collections.EMPTY_LIST;
                    RegularImmutableSequence empty = RegularImmutableSequence.EMPTY;
                    d4.LiveSettingsBuilder liveBuilder = new d4.LiveSettingsBuilder();
                    s3.RequestInfo requestInfo = s3.RequestInfo.EMPTY;
                    // Uri.parse throws on a null string and otherwise returns a non-null Uri, so
                    // the check below produces a local config whenever parsing succeeds.
                    Uri uri = Uri.parse((String) this.state);
                    s3.LocalConfig localConfig = uri != null ? new s3.LocalConfig(uri, null, null, list, empty, null, -9223372036854775807L) : null;
                    // The item gets an empty id, clipping and live settings from fresh builders,
                    // empty metadata and request info, and the local config as its playback
                    // location.
                    return new s3.MediaItem("", new s3.ClippingConfig(clippingBuilder), localConfig, new s3.LiveSettings(liveBuilder), s3.ItemMetadata.EMPTY, requestInfo);
                }
            default:
                {
                    com.google.firebase.firestore.local.t_2 clippingBuilder = new com.google.firebase.firestore.local.t_2();
                    new MediaItemBuilder();
                    List list = Collections.EMPTY_LIST;
                    RegularImmutableSequence empty = RegularImmutableSequence.EMPTY;
                    d4.LiveSettingsBuilder liveBuilder = new d4.LiveSettingsBuilder();
                    s3.RequestInfo requestInfo = s3.RequestInfo.EMPTY;
                    Uri uri = Uri.parse((String) this.state);
                    // Same construction as mode 0, so both modes yield identical items for the
                    // same string.
                    s3.LocalConfig localConfig = uri != null ? new s3.LocalConfig(uri, null, null, list, empty, null, -9223372036854775807L) : null;
                    return new s3.MediaItem("", new s3.ClippingConfig(clippingBuilder), localConfig, new s3.LiveSettings(liveBuilder), s3.ItemMetadata.EMPTY, requestInfo);
                }
        }
    }

    @Override
    public final MediaSourceFactory createMediaSourceFactory(Context context) {
        switch(this.mode) {
            case 0:
                return new q4.DefaultSourceFactory(context);
            default:
                // Every nonzero mode, including negative ones, gets an RTSP factory, and the
                // context goes unused.
                return new RtspMediaSource.Factory();
        }
    }
}
