package com.solretix.crypto;

/** Told when a secret buffer has been wiped. */
public interface ErrorHandler {
    void CardinalError();
}
