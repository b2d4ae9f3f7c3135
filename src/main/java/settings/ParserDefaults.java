package settings;

import profiles.Profile;

/** The parsers' default settings. */
public final class ParserDefaults {
    /** Payloads of up to 112,800 bytes (600 transport packets) are buffered. */
    public static final Profile DEFAULT_PROFILE = new Profile(112800);

    private ParserDefaults() {
    }
}
