package headers;

import java.util.Locale;

/**
 * A header's name, lower-cased, and how its values are written.
 */
public final class HeaderKey {
    public final String name;
    public final HeaderInfo info;

    public HeaderKey(String name, HeaderInfo info) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.isEmpty()) {
            throw new IllegalArgumentException("token must have at least 1 tchar");
        }
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            if (!HeaderConstants.legalChars.get(c)) {
                throw new IllegalArgumentException("Invalid character '" + c + "' in key name '" + lower + "'");
            }
        }
        this.name = lower;
        this.info = info;
    }
}
