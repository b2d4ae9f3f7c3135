package httputil;

/** The HTTP client's shared names. */
public final class HttpUtils {
    /** The client's name, put in front of its threads' names. */
    public static final String clientName = "OkHttp";

    private HttpUtils() {
    }
}
