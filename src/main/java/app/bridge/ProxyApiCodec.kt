package app.bridge

import io.flutter.plugin.common.StandardMessageCodec
import messaging.MessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The codec of a pigeon proxy API registrar. Proxy instances travel as tag 128 and their
 * identifier; the API's own types (tags 129 and up) and standard values go through [base]. An
 * instance the manager does not know yet is first announced to Dart by [newInstance], which adds
 * it to the manager.
 */
class ProxyApiCodec(
    private val instanceManager: PigeonInstanceManager,
    private val base: MessageCodec<Any?>,
    private val newInstance: (Any) -> Unit,
) : StandardMessageCodec() {

    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        val code = type.toInt() and 0xff
        if (code == 128) {
            val identifier = (readValue(buffer) as Number).toLong()
            return instanceManager.getInstance(identifier)
        }
        if (code > 128) {
            // The API's own types hold standard values only: their tag and payload are handed to
            // the base codec as one message.
            val payload = readValue(buffer)
            val stream = ByteArrayOutputStream()
            stream.write(code)
            super.writeValue(stream, payload)
            return base.decodeMessage(ByteBuffer.wrap(stream.toByteArray()).order(ByteOrder.LITTLE_ENDIAN))
        }
        return super.readValueOfType(type, buffer)
    }

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        when (value) {
            null, is Boolean, is Number, is String, is ByteArray, is IntArray, is LongArray, is DoubleArray,
            is FloatArray, is List<*>, is Map<*, *> -> super.writeValue(stream, value)
            is Enum<*> -> {
                val encoded = base.encodeMessage(value)
                encoded.rewind()
                val bytes = ByteArray(encoded.remaining())
                encoded.get(bytes)
                stream.write(bytes)
            }
            else -> {
                if (!instanceManager.containsInstance(value)) {
                    newInstance(value)
                }
                val identifier = instanceManager.getIdentifierForStrongReference(value)
                    ?: throw IllegalArgumentException("Unsupported value: '$value' of type '${value.javaClass.name}'")
                stream.write(128)
                writeValue(stream, identifier)
            }
        }
    }
}
