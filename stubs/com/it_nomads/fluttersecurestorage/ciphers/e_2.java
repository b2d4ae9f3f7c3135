/*
 * Stand-in for com.it_nomads.fluttersecurestorage.ciphers.e_2, an obfuscated class of the app's
 * build of the flutter_secure_storage plugin: the RSA key cipher whose padding the storage's
 * options pick (keyCipherAlgorithm RSA_ECB_OAEPwithSHA_256andMGF1Padding: OAEP; otherwise PKCS#1).
 */
package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import securestore.StorageOptions;

public class e_2 extends f_2 {

    public e_2(Context context, StorageOptions options) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        super(context, 25, "RSA_ECB_OAEPwithSHA_256andMGF1Padding".equals(options.get("keyCipherAlgorithm", ""))
                ? OAEP : "RSA/ECB/PKCS1Padding");
    }
}
