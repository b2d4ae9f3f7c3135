package com.solretix.crypto;

/** The kinds of failure of an SDK HTTP request. */
public enum at {
    PROTOCOL_EXCEPTION,
    MALFORMED_URL_EXCEPTION,
    SOCKET_TIMEOUT_EXCEPTION,
    IO_EXCEPTION
}
