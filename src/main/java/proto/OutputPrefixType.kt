package proto

/** How a key's output is prefixed. */
enum class OutputPrefixType {
    UNKNOWN_PREFIX,
    TINK,
    LEGACY,
    RAW,
    CRUNCHY;

    /** The type's number in the key template message. */
    fun getNumber(): Int = ordinal
}
