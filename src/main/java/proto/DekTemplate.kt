package proto

import com.google.crypto.tink.shaded.protobuf.h0_2
import com.google.crypto.tink.shaded.protobuf.p_2
import java.io.ByteArrayOutputStream
import keyproto.TemplateMessageBuilder

/**
 * The template of a data-encryption key: key type URL, serialized key format and output prefix
 * type, as a protobuf message (fields 1, 2 and 3).
 */
class DekTemplate(val typeUrl: String, val value: ByteArray, val outputPrefixType: OutputPrefixType) {

    fun toByteArray(): ByteArray {
        val out = ByteArrayOutputStream()
        writeBytes(out, 1, typeUrl.toByteArray(Charsets.UTF_8))
        writeBytes(out, 2, value)
        out.write(3 shl 3)
        writeVarint(out, outputPrefixType.ordinal)
        return out.toByteArray()
    }

    companion object {
        private fun writeVarint(out: ByteArrayOutputStream, value: Int) {
            var v = value
            while (v and 0x7f.inv() != 0) {
                out.write((v and 0x7f) or 0x80)
                v = v ushr 7
            }
            out.write(v)
        }

        private fun writeBytes(out: ByteArrayOutputStream, field: Int, bytes: ByteArray) {
            out.write((field shl 3) or 2)
            writeVarint(out, bytes.size)
            out.write(bytes)
        }

        @JvmStatic
        fun newBuilder(): TemplateMessageBuilder = TemplateMessageBuilder()

        @JvmStatic
        @Throws(h0_2::class)
        fun parseFrom(bytes: ByteArray, registry: p_2): DekTemplate {
            var typeUrl = ""
            var value = ByteArray(0)
            var prefixType = OutputPrefixType.UNKNOWN_PREFIX
            var position = 0
            fun varint(): Int {
                var result = 0
                var shift = 0
                while (true) {
                    if (position >= bytes.size || shift > 28) throw h0_2("Truncated or malformed varint")
                    val b = bytes[position++].toInt()
                    result = result or ((b and 0x7f) shl shift)
                    if (b and 0x80 == 0) return result
                    shift += 7
                }
            }
            while (position < bytes.size) {
                val tag = varint()
                when (tag) {
                    (1 shl 3) or 2, (2 shl 3) or 2 -> {
                        val length = varint()
                        if (length < 0 || position + length > bytes.size) throw h0_2("Truncated field")
                        val field = bytes.copyOfRange(position, position + length)
                        position += length
                        if (tag shr 3 == 1) typeUrl = String(field, Charsets.UTF_8) else value = field
                    }
                    3 shl 3 -> prefixType = OutputPrefixType.values().getOrNull(varint()) ?: throw h0_2("Unknown output prefix type")
                    else -> throw h0_2("Unexpected tag $tag")
                }
            }
            return DekTemplate(typeUrl, value, prefixType)
        }
    }
}
