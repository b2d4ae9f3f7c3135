package channels

/** A source of bytes, read into a buffer or one at a time; -1 marks its end. */
interface InputSource {
    fun read(buffer: ByteArray, offset: Int, length: Int): Int

    fun read(): Int
}
