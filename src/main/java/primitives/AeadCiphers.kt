package primitives

import aead.AeadPrimitive
import bytes.ByteSequence
import javax.crypto.spec.SecretKeySpec

/** AES in counter mode with IVs of ivSize bytes. */
class AesCtrCipher(val key: ByteArray, val ivSize: Int)

/** An HMAC of the named algorithm. */
class HmacMac(val algorithm: String, val key: SecretKeySpec)

/** A MAC cut to its first tagSize bytes. */
class TruncatedMac(val mac: HmacMac, val tagSize: Int)

/** Encrypts, then appends the MAC of the ciphertext. */
class EncryptThenAuthenticate(
    val cipher: AesCtrCipher,
    val mac: TruncatedMac,
    val tagSize: Int,
    val outputPrefix: ByteArray,
) : AeadPrimitive

/** AES-EAX. */
class AesEaxCipher(val key: ByteArray, val outputPrefix: ByteArray, val ivSize: Int) : AeadPrimitive {
    companion object {
        @JvmField
        val fipsCompatibility = FipsCompatibility.ALGORITHM_NOT_FIPS
    }
}

/** ChaCha20-Poly1305. */
class ChaChaPoly(val key: ByteArray, val outputPrefix: ByteSequence) : AeadPrimitive
