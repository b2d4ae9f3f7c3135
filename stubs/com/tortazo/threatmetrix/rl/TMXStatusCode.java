// Stand-in for the device-profiling SDK's core status codes (TMXStatusCode), not served by any registry.
package com.tortazo.threatmetrix.rl;

/**
 * Outcome of a profiling request, as handed to the end notifier.
 */
public enum TMXStatusCode {
    TMX_OK("Okay"),
    TMX_NotYet("Not yet"),
    TMX_Connection_Error("Connection error"),
    TMX_HostNotFound_Error("Host not found"),
    TMX_NetworkTimeout_Error("Network timeout"),
    TMX_HostVerification_Error("Host verification failed"),
    TMX_Certificate_Mismatch("Certificate mismatch"),
    TMX_Interrupted_Error("Interrupted"),
    TMX_Internal_Error("Internal error");

    private final String desc;

    TMXStatusCode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
