package request;

/** An HTTP POST request. */
public final class PostRequest implements Request {
}
