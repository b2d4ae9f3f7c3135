package streams

/** Bytes written in chunks. */
interface SinkStream {
    fun write(buffer: ByteArray, offset: Int, length: Int)
}
