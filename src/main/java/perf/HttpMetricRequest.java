package perf;

/** A request from Dart to start an HTTP metric: the url and the HTTP method. */
public class HttpMetricRequest {

    public final String url;
    public final Object method;

    public HttpMetricRequest(String url, Object method) {
        this.url = url;
        this.method = method;
    }
}
