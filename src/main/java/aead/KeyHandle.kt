package aead

/** A set of keys with one primary, as a keyset handle holds them. */
class KeyHandle(val keys: List<Any>, val primary: Any)
