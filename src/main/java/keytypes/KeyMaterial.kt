package keytypes

import bytes.ByteSequence

/** The secret bytes of a key. */
class KeyMaterial(val bytes: ByteSequence)
