package player;

import android.content.Context;
import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import q4.MediaSourceFactory;

/**
 * A video at an http(s) URI. Its media item carries the MIME type of the streaming format, and its
 * media is requested with the given headers and user agent.
 */
public final class HttpVideoAsset extends PlayerBase {
    public final ContentType contentType;
    public final Map<String, String> httpHeaders;
    public final String userAgent;

    public HttpVideoAsset(String uri, ContentType contentType, Map<String, String> httpHeaders, String userAgent) {
        super(uri);
        this.contentType = contentType;
        this.httpHeaders = httpHeaders;
        this.userAgent = userAgent;
    }

    /** The streaming format Dart hints at; no hint leaves it to the media. */
    public static ContentType contentTypeOf(StreamingProtocol formatHint) {
        if (formatHint == null) {
            return ContentType.UNKNOWN;
        }
        switch (formatHint) {
            case SS:
                return ContentType.SMOOTH;
            case DASH:
                return ContentType.DYNAMIC_ADAPTIVE;
            default:
                return ContentType.HTTP_LIVE;
        }
    }

    /** The MIME type of a streaming format's manifest, or null for an unknown format. */
    public static String mimeTypeOf(ContentType contentType) {
        switch (contentType) {
            case SMOOTH:
                return "application/vnd.ms-sstr+xml";
            case DYNAMIC_ADAPTIVE:
                return "application/dash+xml";
            case HTTP_LIVE:
                return "application/x-mpegURL";
            default:
                return null;
        }
    }

    @Override
    public final s3.MediaItem createMediaItem() {
        Uri uri = Uri.parse((String) this.state);
        s3.LocalConfig localConfig = new s3.LocalConfig(uri, mimeTypeOf(this.contentType), null, Collections.EMPTY_LIST, ie.RegularImmutableSequence.EMPTY, null, -9223372036854775807L);
        return new s3.MediaItem("", new s3.ClippingConfig(new com.google.firebase.firestore.local.t_2()), localConfig, new s3.LiveSettings(new d4.LiveSettingsBuilder()), s3.ItemMetadata.EMPTY, s3.RequestInfo.EMPTY);
    }

    /** The headers go with each request, and the user agent, when given, as its User-Agent. */
    @Override
    public final MediaSourceFactory createMediaSourceFactory(Context context) {
        Map<String, String> headers = new HashMap<>(this.httpHeaders);
        if (this.userAgent != null) {
            headers.put("User-Agent", this.userAgent);
        }
        return new q4.DefaultSourceFactory(context, headers);
    }
}
