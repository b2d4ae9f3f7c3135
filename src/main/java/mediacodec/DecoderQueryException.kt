package mediacodec

/** The device's codec list could not be read. */
class DecoderQueryException(cause: Throwable?) : Exception("Failed to query underlying media codecs", cause)
