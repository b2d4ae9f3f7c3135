package com.solretix.crypto;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/** An EMV 3-D Secure challenge request (CReq): the cardholder's answer to a challenge response. */
public final class gr_2 {
    public final ChallengeResponse cres;
    public final rp_2 input;
    /** The cardholder asked for the challenge information (a new code) again. */
    public boolean resendChallenge;
    /** Why the challenge was abandoned ("01": cancelled by the cardholder); null when it was not. */
    public String challengeCancel;

    public gr_2(ChallengeResponse cres, rp_2 input) {
        this.cres = cres;
        this.input = input;
    }

    /** The CReq as sent; the entry is wiped once written. */
    public JSONObject toJson(String sdkTransID, int counter) throws JSONException {
        JSONObject json = new JSONObject()
                .put("messageType", "CReq")
                .put("messageVersion", cres.messageVersion)
                .put("threeDSServerTransID", cres.threeDSServerTransID)
                .put("acsTransID", cres.acsTransID)
                .put("sdkTransID", sdkTransID)
                .put("sdkCounterStoA", String.format(Locale.ROOT, "%03d", counter));
        if (challengeCancel != null) {
            return json.put("challengeCancel", challengeCancel);
        }
        if (resendChallenge) {
            json.put("resendChallenge", "Y");
        }
        String entry = CharArrayUtil.toString(input.entry);
        CharArrayUtil.wipe(input.entry);
        if (entry != null) {
            json.put("challengeDataEntry", entry);
        }
        if (input.htmlEntry != null) {
            json.put("challengeHTMLDataEntry", input.htmlEntry);
        }
        if (input.d) {
            json.put("oobContinue", true);
        }
        if (input.whitelisting != null) {
            json.put("whitelistingDataEntry", input.whitelisting.value);
        }
        return json;
    }
}
