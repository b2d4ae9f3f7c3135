package com.solretix.crypto;

/** The kind of the next value a JsonReader holds. */
public enum JsonToken {
    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT
}
