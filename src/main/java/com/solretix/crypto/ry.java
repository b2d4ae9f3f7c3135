package com.solretix.crypto;

import org.json.JSONException;
import org.json.JSONObject;

/** A continue payload: where the ACS is and its first challenge response (z). */
public final class ry {
    public final String acsUrl;
    public final ChallengeResponse z;

    public ry(String json) throws JSONException {
        JSONObject payload = new JSONObject(json);
        this.acsUrl = payload.getString("acsUrl");
        this.z = ChallengeResponse.parse(payload.getJSONObject("cres"));
    }
}
