package primitives

import aead.AeadPrimitive

/** A primitive whose output starts with the key's output prefix. */
class PrefixedPrimitive(val primitive: Any, val outputPrefix: ByteArray, val variant: Int) : AeadPrimitive {
    constructor(primitive: Any, outputPrefix: ByteArray) : this(primitive, outputPrefix, 0)
}
