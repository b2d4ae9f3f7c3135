package keys

import bytes.ByteSequence
import java.nio.ByteBuffer

/** The prefixes put before a key's output: none, or a start byte and the key id. */
object OutputPrefixes {
    @JvmField
    val EMPTY = ByteSequence(ByteArray(0))

    /** The legacy and crunchy prefix: 0x00 and the id, big-endian. */
    @JvmStatic
    fun legacy(idRequirement: Int): ByteSequence = prefix(0, idRequirement)

    /** The Tink prefix: 0x01 and the id, big-endian. */
    @JvmStatic
    fun tink(idRequirement: Int): ByteSequence = prefix(1, idRequirement)

    private fun prefix(start: Int, id: Int): ByteSequence =
        ByteSequence(ByteBuffer.allocate(5).put(start.toByte()).putInt(id).array())
}
