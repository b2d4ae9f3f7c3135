package app.tasks2;

import headers.HeaderSet;

import java.util.List;

/** Opens streams for calls. */
public interface StreamTransport {
    OutgoingStream newStream(String method, HeaderSet headers, Object callOptions, List<Object> tracers);
}
