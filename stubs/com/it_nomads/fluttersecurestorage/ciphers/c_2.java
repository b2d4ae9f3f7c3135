/*
 * Stand-in for com.it_nomads.fluttersecurestorage.ciphers.c_2, an obfuscated type of the app's
 * build of the flutter_secure_storage plugin: the function that makes a key cipher for a context
 * and the storage's options.
 */
package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;

import java.io.IOException;
import java.security.GeneralSecurityException;

import securestore.StorageOptions;

public interface c_2 {
    a_2 a(Context context, StorageOptions options) throws IOException, GeneralSecurityException;
}
