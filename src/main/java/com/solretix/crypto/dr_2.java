package com.solretix.crypto;

/** How an SDK request's body is sent: as JSON text, or as a JOSE object. */
public enum dr_2 {
    JSON,
    JOSE
}
