package com.solretix.crypto;

import org.json.JSONObject;

/** Tells the 3-D Secure service that a transaction's challenge is being continued. */
public final class x0_2 {
    private x0_2() {
    }

    /**
     * Sends the notice in the background (the caller does not wait): the SDK app key, the
     * session's consumer session ID and the transaction ID, authorised by the server JWT.
     */
    public static void p(String appKey, SdkSession session, String serverJwt, String transactionId, String baseUrl, int timeout) {
        String consumerSessionId = session.a();
        aj_2.io.execute(() -> {
            try {
                JSONObject body = new JSONObject()
                        .put("appKey", appKey)
                        .put("consumerSessionId", consumerSessionId)
                        .put("transactionId", transactionId);
                ServiceCall.post(baseUrl + "/v1/continue", body, serverJwt, timeout);
            } catch (Exception e) {
                aj_2.m.log("CardinalContinue", "Continue notice failed: " + e.getMessage(), consumerSessionId);
            }
        });
    }
}
