package codecs

import androidx.media3.common.b_2
import mediacodec.DecoderLookup

/** MIME type relations between formats and codecs. */
object CodecMimeTypes {
    /** The MIME type whose codecs can also play the format, or null. */
    @JvmStatic
    fun alternativeMimeType(format: b_2): String? = DecoderLookup.getAlternativeMimeType(format)
}
