/*
 * Stand-in for com.it_nomads.fluttersecurestorage.ciphers.f_2, an obfuscated class of the app's
 * build of the flutter_secure_storage plugin: the RSA key cipher padding with OAEP (SHA-256, MGF1).
 */
package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;

import crypto.LegacyCipher;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

public class f_2 extends LegacyCipher {
    public static final String OAEP = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";

    public f_2(Context context, int validityYears) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        super(context, validityYears, OAEP);
    }

    protected f_2(Context context, int validityYears, String transformation) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        super(context, validityYears, transformation);
    }
}
