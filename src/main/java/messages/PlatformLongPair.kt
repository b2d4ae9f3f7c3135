package messages

/** A pigeon message holding two Longs (codec variant 5). */
data class PlatformLongPair(val first: Long, val second: Long) {
    /** The fields in the order the codec reads them back. */
    fun toList(): List<Any?> = listOf(first, second)
}
