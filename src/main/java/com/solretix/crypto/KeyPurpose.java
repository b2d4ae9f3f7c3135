package com.solretix.crypto;

/** What a key is being used for. */
public enum KeyPurpose {
    AGREEMENT,
    ENCRYPTION,
    DECRYPTION,
    SIGNING,
    VERIFYING
}
