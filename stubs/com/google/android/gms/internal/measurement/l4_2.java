/*
 * Stand-in for com.google.android.gms.internal.measurement.l4_2, an obfuscated class of the app's
 * build that no published jar has: static helpers it merges. Here: the Queue-it SDK's user agent,
 * the geolocator's position map, the secure storage's AES-GCM encryption of a value under a new key (the value kept as
 * {ct, iv, adata}, the key given back for wrapping), and the sign-in library's JSON field readers.
 */
package com.google.android.gms.internal.measurement;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class l4_2 {
    /** The user agent of the device's web view, sent with Queue-it requests. */
    public static String b;

    private l4_2() {
    }

    /**
     * A position as the geolocator plugin sends it to Dart: latitude, longitude, timestamp (ms)
     * and is_mocked always; altitude, accuracy, heading, speed and their accuracies only when the
     * location has them. No location gives null.
     */
    public static java.util.Map<String, Object> J(android.location.Location location) {
        if (location == null) {
            return null;
        }
        java.util.Map<String, Object> position = new java.util.HashMap<>();
        position.put("latitude", location.getLatitude());
        position.put("longitude", location.getLongitude());
        position.put("timestamp", location.getTime());
        position.put("is_mocked", location.isMock());
        if (location.hasAltitude()) {
            position.put("altitude", location.getAltitude());
        }
        if (location.hasVerticalAccuracy()) {
            position.put("altitude_accuracy", (double) location.getVerticalAccuracyMeters());
        }
        if (location.hasAccuracy()) {
            position.put("accuracy", (double) location.getAccuracy());
        }
        if (location.hasBearing()) {
            position.put("heading", (double) location.getBearing());
        }
        if (location.hasBearingAccuracy()) {
            position.put("heading_accuracy", (double) location.getBearingAccuracyDegrees());
        }
        if (location.hasSpeed()) {
            position.put("speed", (double) location.getSpeed());
        }
        if (location.hasSpeedAccuracy()) {
            position.put("speed_accuracy", (double) location.getSpeedAccuracyMetersPerSecond());
        }
        return position;
    }

    /**
     * Encrypts the value with AES-GCM under a new 256-bit key, adata authenticated with it:
     * {"key": the key, "value": {"ct", "iv", "adata"}}, each in Base64.
     */
    public static JSONObject n(byte[] value, byte[] adata) throws GeneralSecurityException, JSONException {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        SecretKey key = generator.generateKey();
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        cipher.updateAAD(adata);
        byte[] ct = cipher.doFinal(value);
        JSONObject data = new JSONObject();
        data.put("ct", Base64.encodeToString(ct, Base64.DEFAULT));
        data.put("iv", Base64.encodeToString(iv, Base64.DEFAULT));
        data.put("adata", Base64.encodeToString(adata, Base64.DEFAULT));
        JSONObject result = new JSONObject();
        result.put("key", Base64.encodeToString(key.getEncoded(), Base64.DEFAULT));
        result.put("value", data);
        return result;
    }

    /** Decrypts what n encrypted, with the same key, iv and adata. */
    public static String l(byte[] ct, byte[] key, byte[] iv, byte[] adata) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        cipher.updateAAD(adata);
        return new String(cipher.doFinal(ct), StandardCharsets.UTF_8);
    }

    /** The string field; missing or null is an error. */
    public static String s(String field, JSONObject json) throws JSONException {
        if (!json.has(field)) {
            throw new JSONException("field \"" + field + "\" not found in json object");
        }
        String value = json.getString(field);
        if (value == null) {
            throw new JSONException("field \"" + field + "\" is mapped to a null value");
        }
        return value;
    }

    /** The string field, or null when it is missing or null. */
    public static String t(String field, JSONObject json) throws JSONException {
        if (!json.has(field) || json.isNull(field)) {
            return null;
        }
        return json.getString(field);
    }

    /** Puts the string field; the value must not be null. */
    public static void A(JSONObject json, String field, String value) {
        if (value == null) {
            throw new NullPointerException("value must not be null");
        }
        try {
            json.put(field, value);
        } catch (JSONException e) {
            throw new IllegalStateException("JSONException thrown in violation of contract", e);
        }
    }

    /** Puts the object field; the value must not be null. */
    public static void C(JSONObject json, String field, JSONObject value) {
        if (value == null) {
            throw new NullPointerException("value must not be null");
        }
        try {
            json.put(field, value);
        } catch (JSONException e) {
            throw new IllegalStateException("JSONException thrown in violation of contract", e);
        }
    }

    /** The URI field; missing or null is an error. */
    public static android.net.Uri w(String field, JSONObject json) throws JSONException {
        return android.net.Uri.parse(s(field, json));
    }

    /** The URI field, or null when it is missing or null. */
    public static android.net.Uri x(String field, JSONObject json) throws JSONException {
        String value = t(field, json);
        return value == null ? null : android.net.Uri.parse(value);
    }
}
