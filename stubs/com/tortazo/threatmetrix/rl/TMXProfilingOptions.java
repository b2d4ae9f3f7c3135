// Stand-in for the device-profiling SDK's core request options (TMXProfilingOptions), not served by any registry.
package com.tortazo.threatmetrix.rl;

import java.util.List;

/**
 * Options of one profiling request.
 */
public class TMXProfilingOptions {
    String sessionId;
    List<String> customAttributes;

    public TMXProfilingOptions setCustomAttributes(List<String> customAttributes) {
        this.customAttributes = customAttributes;
        return this;
    }

    /** Without a session ID (null or empty) the request makes one up. */
    public TMXProfilingOptions setSessionID(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }
}
