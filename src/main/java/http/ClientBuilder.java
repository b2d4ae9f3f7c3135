package http;

import factory.RequestFactory;

import java.util.Collections;
import java.util.Map;

/** Settings of an HTTP client, given to the client that is built from them. */
public final class ClientBuilder {
    public static final Map<String, Object> DEFAULT_OPTIONS = Collections.emptyMap();

    public Map<String, Object> options;
    public RequestFactory factory;
}
