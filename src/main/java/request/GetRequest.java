package request;

import java.util.Map;

/** An HTTP GET request: no payload, its query parameters by name. */
public final class GetRequest implements Request {
    public Object payload;
    public Map<String, String> parameters;
}
