package app.session;

import android.net.Uri;

import java.util.HashMap;

/** An HTTP request of the payment-authentication SDK: its URL and headers, the body sent and the response read. */
public interface HttpRequest {
    String getCorrelationId();

    void setUrl(Uri url);

    byte[] getResponseBody();

    void setHeaders(HashMap<?, ?> headers);

    int send(byte[] body);
}
