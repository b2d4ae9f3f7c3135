package http;

/** The response of an HTTP call: status code and body. */
public class HttpResponse {

    public final int code;
    public final byte[] body;

    public HttpResponse(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }
}
