package charsets

import java.nio.charset.Charset

/** The charsets the app encodes text with. */
object CharsetHolder {
    @JvmField
    val UTF_8: Charset = Charsets.UTF_8
}
