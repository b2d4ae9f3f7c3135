package media

import androidx.media3.common.MimeTypes

/** MIME type helpers. */
object MimeTypeUtil {
    /** Lower-cases the type and maps legacy aliases (audio/mp3, audio/x-flac, audio/x-wav) to their standard names. */
    @JvmStatic
    fun normalize(mimeType: String?): String? = mimeType?.let { MimeTypes.normalizeMimeType(it) }
}
