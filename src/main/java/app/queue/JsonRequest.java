/*
 * Holds the identifiers and callback for one JSON request, plus a media type for a UTF-8 JSON body
 * that is built once at class load and shared by all instances.
 */
package app.queue;

import java.util.regex.Pattern;

import mq.a0_2;

import org.json.JSONObject;

import app.input.MultiHolder;

import camerax.util.d_2;

public final class JsonRequest {
    public final MultiHolder callback;
    public final String customerId;
    public final String eventId;
    public final String sessionToken;
    public final String version;

    public static final a0_2 JSON_MEDIA_TYPE;

    static {
        Pattern pattern = a0_2.d;
        JSON_MEDIA_TYPE = d_2.m("application/json; charset=utf-8");
    }

    public JsonRequest(String text, String label, String customerId, String eventId, String sessionToken, String version, String extra, String note, MultiHolder callback) {
        this.customerId = customerId;
        this.eventId = eventId;
        this.sessionToken = sessionToken;
        this.version = version;
        this.callback = callback;
    }

    /**
     * Returns null both for a missing key and for an explicit JSON null, where optString alone
     * would give the text "null" for a JSON null.
     */
    public static String optString(JsonRequest request, JSONObject jsonObject, String key) {
        return jsonObject.isNull(key) ? null : jsonObject.optString(key, null);
    }
}
