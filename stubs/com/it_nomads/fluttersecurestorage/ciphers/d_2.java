/*
 * Stand-in for com.it_nomads.fluttersecurestorage.ciphers.d_2, an obfuscated class of the app's
 * build of the flutter_secure_storage plugin (no published jar has it): the sizes its AES storage
 * cipher uses.
 */
package com.it_nomads.fluttersecurestorage.ciphers;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class d_2 {
    /** The AES key length of the storage cipher, in bytes (AES-128). */
    private static final int KEY_LENGTH = 16;

    private d_2() {
    }

    /** The block (and IV) size of the storage cipher, AES/CBC, in bytes. */
    public static int y() {
        try {
            return Cipher.getInstance("AES/CBC/PKCS5Padding").getBlockSize();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The key length of the storage cipher, in bytes. */
    public static int C() {
        return KEY_LENGTH;
    }
}
