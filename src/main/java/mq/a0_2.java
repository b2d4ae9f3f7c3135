package mq;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A media type of an HTTP body, as "type/subtype" with its parameters (charset among them).
 */
public final class a0_2 {
    /** type/subtype at the start of a media type. */
    public static final Pattern d = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    public final String mediaType;
    public final String type;
    public final String subtype;
    public final String charset;

    public a0_2(String mediaType, String type, String subtype, String charset) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
        this.charset = charset;
    }

    /** Parses "type/subtype; charset=..."; an input that doesn't start with type/subtype fails. */
    public static a0_2 parse(String mediaType) {
        Matcher matcher = d.matcher(mediaType);
        if (!matcher.lookingAt()) {
            throw new IllegalArgumentException("No subtype found for: \"" + mediaType + '"');
        }
        String charset = null;
        for (String parameter : mediaType.substring(matcher.end()).split(";")) {
            String[] pair = parameter.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                charset = pair[1].replace("\"", "");
            }
        }
        return new a0_2(mediaType, matcher.group(1).toLowerCase(Locale.US), matcher.group(2).toLowerCase(Locale.US), charset);
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
