package ciphers

import aead.AeadPrimitive

/** AES-GCM-SIV, with ciphers from its factory. */
class AesGcmSiv(val key: ByteArray, val outputPrefix: ByteArray, val cipherFactory: CipherFactory) : AeadPrimitive {
    companion object {
        @JvmStatic
        fun isSupported(cipher: javax.crypto.Cipher?): Boolean = cipher != null
    }
}
