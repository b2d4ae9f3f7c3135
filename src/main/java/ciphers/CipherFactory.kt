package ciphers

import javax.crypto.Cipher

/** Makes the ciphers of one transformation for the AEADs; kind 19 is AES-GCM-SIV. */
class CipherFactory(val kind: Int) {
    companion object {
        /** An AES-GCM-SIV cipher, or null when no provider has one. */
        @JvmStatic
        fun newCipher(): Cipher? = try {
            Cipher.getInstance("AES/GCM-SIV/NoPadding")
        } catch (e: java.security.GeneralSecurityException) {
            null
        }
    }
}
