package com.solretix.crypto;

/** A universal ASN.1 tag number and the class that represents values of it. */
public final class UniversalType {
    public final int tag;
    public final Class<?> type;

    public UniversalType(int tag, Class<?> type) {
        this.tag = tag;
        this.type = type;
    }
}
