package payloads

/** Where scheduled payloads are delivered. */
fun interface PayloadSink {
    @Throws(Exception::class)
    fun send(payload: BinaryPayload)
}
