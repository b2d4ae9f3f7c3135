package aead;

/** How an AEAD key's output is prefixed. */
public enum Variant {
    TINK,
    CRUNCHY,
    NO_PREFIX
}
