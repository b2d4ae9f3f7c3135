package s3;

/**
 * Information for requesting a media item from elsewhere.
 */
public final class RequestInfo {
    public static final RequestInfo EMPTY = new RequestInfo();
}
