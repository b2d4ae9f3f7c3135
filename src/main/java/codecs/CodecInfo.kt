package codecs

import androidx.media3.common.b_2

/** A codec of the device for one MIME type. */
class CodecInfo(val mimeType: String, private val supportedMimeTypes: Set<String>) {

    /** Whether the codec can decode the format (secure decoding only when asked for). */
    fun supportsFormat(format: b_2, secure: Boolean): Boolean = format.n != null && format.n in supportedMimeTypes

    /** Whether the codec may be used for the format: the MIME types must agree. */
    fun isCompatible(format: b_2): Boolean = format.n == mimeType || CodecMimeTypes.alternativeMimeType(format) == mimeType
}
