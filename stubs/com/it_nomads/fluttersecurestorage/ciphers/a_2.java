/*
 * Stand-in for com.it_nomads.fluttersecurestorage.ciphers.a_2, an obfuscated type of the app's
 * build of the flutter_secure_storage plugin (no published jar has it): the key cipher, which
 * wraps the storage cipher's secret key for keeping and unwraps it again.
 */
package com.it_nomads.fluttersecurestorage.ciphers;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;

public interface a_2 {
    byte[] wrap(Key key) throws GeneralSecurityException, IOException;

    Key unwrap(byte[] wrapped, String algorithm) throws GeneralSecurityException, IOException;
}
