package bytes

/** An immutable sequence of bytes. */
class ByteSequence(bytes: ByteArray) {
    private val data = bytes.copyOf()

    fun size(): Int = data.size

    /** A copy of the bytes. */
    fun toByteArray(): ByteArray = data.copyOf()

    companion object {
        /** A sequence holding a copy of the bytes. */
        @JvmStatic
        fun copyOf(bytes: ByteArray): ByteSequence = ByteSequence(bytes)
    }
}
