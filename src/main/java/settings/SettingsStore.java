/*
 * Groups helpers over loosely typed Object fields: closing a WebView screen, debug-logging JSON,
 * filling token fields from a JSON token response, and loading cached settings. Readers recover
 * fields by casting: getCachedSettings casts refreshToken to x_2 and accessToken to
 * SettingsParser, and getCurrentSettings casts expiresAt to an AtomicReference. parseTokenResponse
 * assigns strings and a Long into fields of those names, so each field must hold the type its
 * reader expects when that reader runs.
 */
package settings;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.internal.measurement.l4_2;
import com.queue_it.androidsdk.QueueActivity;

import io.branch.referral.x_2;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import config.CacheControl;
import parsing.SettingsParser;
import unnamed.StringBuilders;

public final class SettingsStore {

    public Object activity;

    public Object tokenType;
    public static WebView webView;
    public Object accessToken;
    public Object idToken;
    public Object refreshToken;
    public Object scopes;
    public Object riskVisitorId;
    public Object expiresAt;
    public Object additionalParameters;

    /**
     * Blanks the page before finishing the activity; settings.activity must be a QueueActivity or
     * the cast throws ClassCastException. The webView parameter shadows the static field.
     */
    public static void closeWebView(SettingsStore settings, WebView webView) {
        webView.loadUrl("about:blank");
        ((QueueActivity)settings.activity).finish();
    }

    /**
     * Concatenates prefix and JSON text, e.g. "Loaded cached settings: {"a":1}", and logs it only
     * when debug level 3 is enabled for the tag; the string is built either way.
     */
    public static void logMessage(String s, JSONObject response) {
        StringBuilder builder = StringBuilders.of(s);
        String body = response.toString();
        s = builder.append(body).toString();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", s, (Throwable)null);
        }

    }

    public final void parseTokenResponse(JSONObject json) throws JSONException {
        String tokenType = l4_2.s("token_type", json);
        d_2.c(tokenType, "token type must not be empty if defined");
        this.tokenType = tokenType;
        String accessToken = l4_2.t("access_token", json);
        if (accessToken != null) {
            d_2.c(accessToken, "access token cannot be empty if specified");
        }

        this.accessToken = accessToken;
        if (json.has("expires_at")) {
            this.expiresAt = json.getLong("expires_at");
        }

        // Checked after expires_at, so expires_in wins when both exist: 3600 at now 1,000,000 ms
        // gives 1,000,000 + 3,600,000 = 4,600,000.
        if (json.has("expires_in")) {
            long seconds = json.getLong("expires_in");
            long now = System.currentTimeMillis();
            this.expiresAt = now + TimeUnit.SECONDS.toMillis(seconds);
        }

        String value = l4_2.t("refresh_token", json);
        if (value != null) {
            d_2.c(value, "refresh token must not be empty if defined");
        }

        this.refreshToken = value;
        value = l4_2.t("id_token", json);
        if (value != null) {
            d_2.c(value, "id token must not be empty if defined");
        }

        this.idToken = value;
        value = l4_2.t("scope", json);
        if (TextUtils.isEmpty(value)) {
            this.scopes = null;
        } else {
            // Splits on runs of spaces: "read  write" gives [read, write], while " read" gives an
            // empty first element because a leading match keeps the empty prefix.
            String[] parts = value.split(" +");
            List<String> scopeList = Arrays.asList(parts != null ? parts : new String[0]);
            this.scopes = e4_2.m(scopeList);
        }

        value = l4_2.t("risk_visitor_id", json);
        if (value != null) {
            d_2.c(value, "risk visitor id must not be empty if defined");
        }

        this.riskVisitorId = value;
        HashSet builtIn = TokenFields.builtInParameters;
        // LinkedHashMap keeps the order JSONObject.keys yields; values become text through
        // toString, so 3600 becomes "3600" and a nested object its JSON text.
        LinkedHashMap extras = new LinkedHashMap();
        Iterator<String> keys = json.keys();

        // Every key that is not a known token field is kept as an extra parameter
        while(keys.hasNext()) {
            String key = keys.next();
            if (!builtIn.contains(key)) {
                extras.put(key, json.get(key).toString());
            }
        }

        this.additionalParameters = b4_2.b(extras, TokenFields.builtInParameters);
    }

    /**
     * Returns null for SKIP_CACHE_LOOKUP, no cached JSON, expired data or any exception, otherwise
     * the parsed settings; IGNORE_CACHE_EXPIRATION skips only the expiry check.
     */
    public final Settings2 getCachedSettings(CacheControl cacheControl) {
        Settings2 result = null;

        try {
            if (CacheControl.SKIP_CACHE_LOOKUP.equals(cacheControl)) {
                return null;
            }

            JSONObject cached = ((x_2)refreshToken).x();
            if (cached == null) {
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "No cached settings data found.", (Throwable)null);
                }

                return null;
            }

            Settings2 parsed = ((SettingsParser)accessToken).parse(cached);
            logMessage("Loaded cached settings: ", cached);
            long now = System.currentTimeMillis();
            // An expiresAtMillis of 1,000 against a current time of 2,000 rejects the entry unless
            // expiration is ignored; equal values pass.
            if (!CacheControl.IGNORE_CACHE_EXPIRATION.equals(cacheControl) && parsed.expiresAtMillis < now) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Cached settings have expired.", (Throwable)null);
                }

                return null;
            }

            result = parsed;
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Returning cached settings.", (Throwable)null);
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", e);
            return result;
        }

        return result;
    }

    /**
     * Returns whatever the AtomicReference in expiresAt holds, possibly null; any other value
     * there throws ClassCastException.
     */
    public final Settings2 getCurrentSettings() {
        return (Settings2)((AtomicReference)expiresAt).get();
    }
}
