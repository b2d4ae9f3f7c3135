package rtsp;

import collect.HeaderMap;
import collect.ImmutableList;

import core.RequestBuilder;

import java.util.Locale;

/** An RTSP message's headers, by their canonical names. */
public final class Headers {
    private static final String[] KNOWN = {"Accept", "Allow", "Authorization", "Content-Base", "Content-Length",
            "Content-Location", "Content-Type", "CSeq", "Date", "Expires", "Location", "Public", "Range",
            "RTP-Info", "Session", "Transport", "User-Agent", "WWW-Authenticate"};

    public final HeaderMap map;

    public Headers(RequestBuilder builder) {
        this.map = builder.map;
    }

    /** The name as it's known (any case), or as given when it isn't one of the known names. */
    public static String canonicalName(String name) {
        for (String known : KNOWN) {
            if (known.toLowerCase(Locale.ROOT).equals(name.toLowerCase(Locale.ROOT))) {
                return known;
            }
        }
        return name;
    }

    /** The header's first value, or null. */
    public String get(String name) {
        ImmutableList values = map.get(canonicalName(name));
        return values.isEmpty() ? null : (String) values.get(0);
    }
}
