package com.solretix.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/** The device data the SDK sends the 3-D Secure service, and the SDK app ID it is keyed by. */
public final class DeviceData {
    private DeviceData() {
    }

    /** This installation's SDK app ID, made once and kept in the app's preferences. */
    public static String sdkAppId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("cardinal_sdk", Context.MODE_PRIVATE);
        String id = preferences.getString("sdkAppID", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("sdkAppID", id).apply();
        }
        return id;
    }

    /** The device data as JSON, Base64-encoded for transport. */
    public static String collect(Context context, String sdkAppId) throws JSONException {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        JSONObject data = new JSONObject()
                .put("sdkAppID", sdkAppId)
                .put("platform", "Android")
                .put("osVersion", Build.VERSION.RELEASE)
                .put("apiLevel", Build.VERSION.SDK_INT)
                .put("manufacturer", Build.MANUFACTURER)
                .put("model", Build.MODEL)
                .put("locale", Locale.getDefault().toLanguageTag())
                .put("timeZone", TimeZone.getDefault().getID())
                .put("screen", metrics.widthPixels + "x" + metrics.heightPixels);
        return new String(Base64Util.encode(data.toString().getBytes(StandardCharsets.UTF_8)), StandardCharsets.US_ASCII);
    }
}
