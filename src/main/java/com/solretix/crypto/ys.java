package com.solretix.crypto;

import java.io.DataOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * An HTTP POST of the SDK to its server: URL, headers (a), timeout, body and its type; the
 * connection, writer, stream and response headers are kept while it runs. The outcome goes to
 * g (a 200 body), c (another status code) or l (a failure).
 */
public abstract class ys {
    private final String url;
    private final Map<String, Object> headers;
    private final int timeoutMillis;
    private final String body;
    private final dr_2 type;
    private HttpsURLConnection connection;
    private OutputStreamWriter writer;
    private DataOutputStream stream;
    private Map<String, List<String>> responseHeaders;

    protected ys(String url, Map<String, Object> headers, int timeoutMillis, String body, dr_2 type) {
        this.url = url;
        this.headers = headers;
        this.timeoutMillis = timeoutMillis;
        this.body = body;
        this.type = type;
    }

    /** A 200 response's body. */
    public abstract void g(String body);

    /** Any other response code. */
    public abstract void c(int responseCode);

    /** A failure of the kind given. */
    public abstract void l(Exception error, at kind);

    public static String f(ys request) {
        return request.url;
    }

    public static Map<String, Object> a(ys request) {
        return request.headers;
    }

    public static int o(ys request) {
        return request.timeoutMillis;
    }

    public static String e(ys request) {
        return request.body;
    }

    public static dr_2 i(ys request) {
        return request.type;
    }

    public static void s(ys request, HttpsURLConnection connection) {
        request.connection = connection;
    }

    public static HttpsURLConnection b(ys request) {
        return request.connection;
    }

    public static void k(ys request, OutputStreamWriter writer) {
        request.writer = writer;
    }

    public static OutputStreamWriter v(ys request) {
        return request.writer;
    }

    public static void q(ys request, DataOutputStream stream) {
        request.stream = stream;
    }

    public static DataOutputStream u(ys request) {
        return request.stream;
    }

    /** The body's bytes, as a JOSE request sends them. */
    public static byte[] m(ys request) {
        return request.body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    public static void r(ys request, Map<String, List<String>> responseHeaders) {
        request.responseHeaders = responseHeaders;
    }

    public static Map<String, List<String>> n(ys request) {
        return request.responseHeaders;
    }

    /** The SDK's event log. */
    public static EventLogger t() {
        return EventLogger.getInstance();
    }
}
