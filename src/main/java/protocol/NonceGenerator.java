package protocol;

/**
 * The name of a streaming request's method, as the digest authorization hashes it with the URI.
 */
public final class NonceGenerator {
    private static final String[] METHODS = {
        null, "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY",
        "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"
    };

    private NonceGenerator() {
    }

    public static String generate(int method) {
        if (method < 1 || method >= METHODS.length) {
            throw new IllegalArgumentException("Unknown method " + method);
        }
        return METHODS[method];
    }
}
