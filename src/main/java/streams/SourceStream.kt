package streams

/** Bytes read in chunks. */
interface SourceStream {
    fun read(buffer: ByteArray, offset: Int, length: Int): Int
}
