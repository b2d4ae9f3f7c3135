package http

import java.nio.charset.Charset

/**
 * A parsed content type, such as "text/plain; charset=utf-8": its type, subtype and parameter
 * values, and the text it was parsed from.
 */
class MediaType(
    private val mediaType: String,
    val type: String,
    val subtype: String,
    private val parameters: Map<String, String>,
) {
    /** The charset parameter, or [defaultValue] when there is none or it names no known charset. */
    fun charset(defaultValue: Charset?): Charset? {
        val name = parameters["charset"] ?: return defaultValue
        return try {
            Charset.forName(name)
        } catch (e: IllegalArgumentException) {
            defaultValue
        }
    }

    override fun toString(): String = mediaType
}
