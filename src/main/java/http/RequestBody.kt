package http

/** The body of an HTTP request: byteCount bytes of content of the given type. */
class RequestBody(
    private val content: ByteArray,
    val contentType: MediaType?,
    val byteCount: Int,
) {
    fun contentLength(): Long = byteCount.toLong()

    fun bytes(): ByteArray = content.copyOf(byteCount)
}
