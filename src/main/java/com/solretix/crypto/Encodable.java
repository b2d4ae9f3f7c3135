package com.solretix.crypto;

/** An ASN.1 string type: its value as Java text. */
public interface Encodable {
    String Cardinal();
}
