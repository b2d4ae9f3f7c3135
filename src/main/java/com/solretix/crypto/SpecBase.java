package com.solretix.crypto;

/** A specification identified by a pattern; revocationEnabled says whether revocation is checked. */
public abstract class SpecBase {
    public final String pattern;
    public final boolean revocationEnabled;

    public SpecBase(String pattern, boolean revocationEnabled) {
        this.pattern = pattern;
        this.revocationEnabled = revocationEnabled;
    }
}
