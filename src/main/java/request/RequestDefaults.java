package request;

/**
 * The defaults that new requests start from; init runs before a request's parameters are set and
 * has nothing to load here, as no defaults are configured.
 */
public final class RequestDefaults {
    private RequestDefaults() {
    }

    public static void init() {
    }
}
