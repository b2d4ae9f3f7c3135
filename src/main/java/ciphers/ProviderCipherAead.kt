package ciphers

import aead.AeadPrimitive
import java.security.GeneralSecurityException
import java.security.Provider
import javax.crypto.Cipher

/** AES-GCM through the provider that serves it. */
class ProviderCipherAead(val key: ByteArray, val outputPrefix: ByteArray, val provider: Provider) : AeadPrimitive {
    companion object {
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun cipher(): Cipher = Cipher.getInstance("AES/GCM/NoPadding")
    }
}
