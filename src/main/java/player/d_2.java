package player;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * What Dart gives to create a player: the URI, the streaming format it hints at (or null), the HTTP
 * headers and the user agent (or null) for a remote URI.
 */
public final class d_2 {
    public final String uri;
    public final StreamingProtocol formatHint;
    public final Map<String, String> httpHeaders;
    public final String userAgent;

    public d_2(String uri, StreamingProtocol formatHint, Map<String, String> httpHeaders, String userAgent) {
        this.uri = uri;
        this.formatHint = formatHint;
        this.httpHeaders = httpHeaders;
        this.userAgent = userAgent;
    }

    /** The fields in the order the codec reads them back. */
    public final List a() {
        return Arrays.asList(this.uri, this.formatHint, this.httpHeaders, this.userAgent);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof d_2 && a().equals(((d_2) obj).a());
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
