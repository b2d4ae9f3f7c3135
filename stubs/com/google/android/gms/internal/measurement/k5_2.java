/*
 * Stand-in for com.google.android.gms.internal.measurement.k5_2, an obfuscated class of the app's
 * build that no published jar has: static helpers it merges. Here: the secure storage's RSA key
 * pair kept in the AndroidKeyStore under an alias, and the wrapping and unwrapping of the AES keys
 * with it. Also the base of material corner treatments (n draws a corner; this one draws none),
 * and the Branch validator's report logging (a tags a report, b logs it).
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.security.auth.x500.X500Principal;

public class k5_2 {

    /** A provided value must not be null. */
    public static Object d(Object provided) {
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * A cipher for the alias's key pair: encrypting with its public key, decrypting with its private
     * key. Fails when the alias has no key pair.
     */
    public static Cipher u(int mode, String alias) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        if (mode == Cipher.ENCRYPT_MODE) {
            Certificate certificate = keyStore.getCertificate(alias);
            if (certificate == null) {
                throw new GeneralSecurityException("No key pair under " + alias);
            }
            cipher.init(mode, certificate.getPublicKey());
        } else {
            cipher.init(mode, keyStore.getKey(alias, null));
        }
        return cipher;
    }

    /** Creates a 2048-bit RSA key pair in the AndroidKeyStore under the alias. */
    public static void j(Context context, String alias) throws Exception {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 25);
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias)
                .setKeySize(2048)
                .setSubject(new X500Principal("CN=" + alias))
                .setSerialNumber(BigInteger.ONE)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        generator.initialize(spec);
        generator.generateKeyPair();
    }

    /** Encrypts (wraps) or decrypts (unwraps) the data with the alias's key pair. */
    public static byte[] z(String alias, byte[] data, int mode) throws Exception {
        return u(mode, alias).doFinal(data);
    }

    /** Draws a corner of the given size into the shape path; the base draws none. */
    public void n(com.google.android.material.shape.ShapePath shapePath, float interpolation, float size) {
    }

    /** The report under its tag. */
    public static org.json.JSONObject a(String tag, org.json.JSONObject report) {
        org.json.JSONObject tagged = new org.json.JSONObject();
        try {
            tagged.put("tag", tag);
            tagged.put("report", report);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return tagged;
    }

    /** Logs the tagged report, where the developer reads it. */
    public static void b(org.json.JSONObject tagged) {
        android.util.Log.i("BranchSDK", tagged.toString());
    }
    /** Maps the font file at path into memory, read-only; null if it can't be opened. */
    public static java.nio.MappedByteBuffer v(Context context, String path) {
        try (java.io.FileInputStream in = new java.io.FileInputStream(path)) {
            java.nio.channels.FileChannel channel = in.getChannel();
            return channel.map(java.nio.channels.FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
