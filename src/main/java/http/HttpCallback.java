package http;

/** Told how an HTTP call ended: with a response, or with a failure. */
public interface HttpCallback {

    void onResponse(HttpCall call, HttpResponse response);

    void onFailure(HttpCall call, Throwable e);
}
