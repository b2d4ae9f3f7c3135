package keytypes

/**
 * The parameters of an AEAD key: IV and tag sizes, the HMAC hash, and for remote keys the key
 * URI, the key-encryption key URI and the data-encryption key template.
 */
class KeyParameters(
    val ivSize: Int = 0,
    val tagSize: Int = 0,
    val hashType: String = "",
    val keyUri: String = "",
    val kekUri: String = "",
    val dekParameters: Any? = null,
)
