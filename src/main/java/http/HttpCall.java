package http;

/** One HTTP call: its url, method and cancellation controller. */
public class HttpCall {

    public final String url;
    public final String method;
    public final CallController controller = new CallController();

    public HttpCall(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public void cancel() {
        controller.cancel();
    }
}
