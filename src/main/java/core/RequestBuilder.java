package core;

import collect.HeaderMap;

import java.util.List;

/** Collects an RTSP message's headers: from raw "Name: value" lines, or the ones every reply carries. */
public final class RequestBuilder {
    public final HeaderMap map = new HeaderMap();

    public RequestBuilder(int expectedSize) {
    }

    /** The headers a message of ours carries: User-Agent, CSeq and (when there is one) Session. */
    public RequestBuilder(String userAgent, String sessionId, int cseq) {
        add("User-Agent", userAgent);
        add("CSeq", String.valueOf(cseq));
        if (sessionId != null) {
            add("Session", sessionId);
        }
    }

    public RequestBuilder add(String name, String value) {
        map.put(rtsp.Headers.canonicalName(name.trim()), value.trim());
        return this;
    }

    /** Adds each "Name: value" line. */
    public RequestBuilder addAll(List lines) {
        for (Object line : lines) {
            String text = (String) line;
            int colon = text.indexOf(':');
            if (colon > 0) {
                add(text.substring(0, colon), text.substring(colon + 1));
            }
        }
        return this;
    }
}
