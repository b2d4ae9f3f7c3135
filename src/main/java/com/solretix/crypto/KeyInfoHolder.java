package com.solretix.crypto;

/** A private key whose encoding is a PKCS#8 PrivateKeyInfo. */
public interface KeyInfoHolder {
}
