package com.solretix.crypto;

/** How strongly the JOSE specifications ask implementations to support an algorithm. */
public enum Requirement {
    REQUIRED,
    RECOMMENDED,
    OPTIONAL
}
