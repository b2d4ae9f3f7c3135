package analytics;

import factory.RequestFactory;

import http.ClientBuilder;

import java.util.Map;

/** The analytics client's HTTP client, as built from its builder. */
public final class RequestClient {
    public final Map<String, Object> options;
    public final RequestFactory factory;

    public RequestClient(ClientBuilder builder) {
        this.options = builder.options;
        this.factory = builder.factory;
    }
}
