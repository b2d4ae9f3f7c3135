package camerax.util

import http.MediaType
import java.util.Locale

/** Parses content types. */
object MediaTypeUtil {
    private val TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)"
    private val TYPE_SUBTYPE = Regex("$TOKEN/$TOKEN")
    private val PARAMETER = Regex(";\\s*(?:$TOKEN=(?:$TOKEN|\"([^\"]*)\"))?")

    /** The content type in [text], or null when it is not one. */
    @JvmStatic
    fun toMediaTypeOrNull(text: String): MediaType? {
        val typeSubtype = TYPE_SUBTYPE.matchAt(text, 0) ?: return null
        val parameters = LinkedHashMap<String, String>()
        var position = typeSubtype.range.last + 1
        while (position < text.length) {
            val parameter = PARAMETER.matchAt(text, position) ?: return null
            position = parameter.range.last + 1
            val name = parameter.groups[1]?.value ?: continue
            val value = parameter.groups[2]?.value ?: parameter.groups[3]?.value ?: ""
            parameters[name.lowercase(Locale.US)] = value
        }
        return MediaType(
            text,
            typeSubtype.groupValues[1].lowercase(Locale.US),
            typeSubtype.groupValues[2].lowercase(Locale.US),
            parameters,
        )
    }
}
