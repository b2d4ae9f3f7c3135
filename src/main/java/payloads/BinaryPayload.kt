package payloads

/** Bytes to send, their priority and the product they belong to, if any. */
class BinaryPayload(val bytes: ByteArray?, val priority: PayloadPriority, val product: Any?)
