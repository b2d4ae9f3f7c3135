// Stand-in for the device-profiling SDK's core network interface (TMXProfilingConnectionsInterface), not served by any registry.
package com.tortazo.threatmetrix.rl;

import java.io.InputStream;
import java.util.Map;

/**
 * The network side of profiling: the core sends its requests through an implementation of this
 * (the connections module's is tmxprofilingconnections.TMXProfilingConnections).
 */
public interface TMXProfilingConnectionsInterface {

    enum HttpMethod {
        GET,
        POST
    }

    /** Gets the outcome of a request: its response code and, on success, the response body. */
    interface TMXCallback {
        void onComplete(TMXHttpResponseCode responseCode, InputStream response);
    }

    /** An HTTP status, or a negative code for a failure before or without one. */
    class TMXHttpResponseCode {
        private int httpResponseCode;

        public TMXHttpResponseCode(int httpResponseCode) {
            this.httpResponseCode = httpResponseCode;
        }

        public int getHttpResponseCode() {
            return httpResponseCode;
        }

        public void setHttpResponseCode(int httpResponseCode) {
            this.httpResponseCode = httpResponseCode;
        }
    }

    void httpProfilingRequest(HttpMethod method, String url, Map<String, String> headers, byte[] body, TMXCallback callback);

    void socketProfilingRequest(String host, int port, byte[] data, TMXCallback callback);

    void resolveHostByName(String host);

    void cancelProfiling();
}
