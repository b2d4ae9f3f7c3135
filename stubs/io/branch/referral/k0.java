/*
 * Stand-in for io.branch.referral.k0, an obfuscated class of the app's build (the Branch SDK's
 * server response) that no published jar holds: the status code and the JSON body.
 */
package io.branch.referral;

import org.json.JSONObject;

public final class k0 {
    public final int status;
    private final JSONObject body;

    public k0(int status, JSONObject body) {
        this.status = status;
        this.body = body;
    }

    /** The response's JSON body. */
    public JSONObject a() {
        return body;
    }
}
