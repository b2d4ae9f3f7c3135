package com.solretix.crypto;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** An EMV 3-D Secure challenge response (CRes): what the challenge screen shows, or the final status. */
public final class ChallengeResponse {
    public final JSONObject json;
    public final String messageType;
    public final String messageVersion;
    public final String threeDSServerTransID;
    public final String acsTransID;
    public final String acsUiType;
    public final String challengeCompletionInd;
    public final String transStatus;
    public final String challengeInfoHeader;
    public final String challengeInfoText;
    public final String challengeInfoLabel;
    public final String submitAuthenticationLabel;
    public final String resendInformationLabel;
    public final String oobContinueLabel;
    public final String whitelistingInfoText;
    public final String acsHTML;
    public final List<q00> options = new ArrayList<>();

    private ChallengeResponse(JSONObject json) throws JSONException {
        this.json = json;
        messageType = json.getString("messageType");
        messageVersion = json.optString("messageVersion", "2.2.0");
        threeDSServerTransID = json.getString("threeDSServerTransID");
        acsTransID = json.getString("acsTransID");
        acsUiType = json.optString("acsUiType", "");
        challengeCompletionInd = json.optString("challengeCompletionInd", "N");
        transStatus = json.optString("transStatus", "");
        challengeInfoHeader = json.optString("challengeInfoHeader", "");
        challengeInfoText = json.optString("challengeInfoText", "");
        challengeInfoLabel = json.optString("challengeInfoLabel", "");
        submitAuthenticationLabel = json.optString("submitAuthenticationLabel", "Submit");
        resendInformationLabel = json.optString("resendInformationLabel", "");
        oobContinueLabel = json.optString("oobContinueLabel", "Continue");
        whitelistingInfoText = json.has("whitelistingInfoText") ? json.getString("whitelistingInfoText") : null;
        acsHTML = json.optString("acsHTML", "");
        JSONArray select = json.optJSONArray("challengeSelectInfo");
        if (select != null) {
            for (int i = 0; i < select.length(); i++) {
                JSONObject option = select.getJSONObject(i);
                Iterator<String> keys = option.keys();
                String key = keys.next();
                options.add(new q00(key, option.getString(key)));
            }
        }
    }

    public static ChallengeResponse parse(JSONObject json) throws JSONException {
        return new ChallengeResponse(json);
    }

    /** Whether this is the last response of the challenge, carrying the transaction status. */
    public boolean isFinal() {
        return "Y".equals(challengeCompletionInd);
    }

    /**
     * Whether the response can be acted on: a CRes with 36-character transaction IDs that either
     * ends the challenge with a status or shows a known screen kind (select screens with choices,
     * HTML screens with their page) whose header and text keep to the EMV lengths.
     */
    public boolean b() {
        if (!"CRes".equals(messageType) || !Strings.isValidIdLength(acsTransID) || !Strings.isValidIdLength(threeDSServerTransID)) {
            return false;
        }
        if (isFinal()) {
            return !transStatus.isEmpty();
        }
        g9.UiType type = g9.UiType.of(acsUiType);
        if (type == null) {
            return false;
        }
        if ((type == g9.UiType.SINGLE_SELECT || type == g9.UiType.MULTI_SELECT) && options.isEmpty()) {
            return false;
        }
        if (type == g9.UiType.HTML) {
            return !acsHTML.isEmpty();
        }
        return Strings.hasMaxLength(45, challengeInfoHeader) && Strings.hasMaxLength(350, challengeInfoText);
    }

    /** The whitelisting question; null when the ACS asks none. */
    public String q() {
        return whitelistingInfoText;
    }
}
