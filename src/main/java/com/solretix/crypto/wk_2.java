package com.solretix.crypto;

/** The SDK session's states, in the order a transaction goes through them. */
public enum wk_2 {
    New,
    Configure,
    Init,
    Continue
}
