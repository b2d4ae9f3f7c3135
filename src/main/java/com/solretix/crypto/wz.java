package com.solretix.crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/** Makes the JCA engine (cipher, digest ...) for an algorithm name. */
public interface wz {
    Object create(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
