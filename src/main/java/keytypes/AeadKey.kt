package keytypes

import bytes.ByteSequence
import com.bumptech.glide.c_2

/** An AEAD key: its secret bytes, the prefix of its output and its parameters. */
open class AeadKey(
    val keyMaterial: KeyMaterial,
    val outputPrefix: ByteSequence,
    val parameters: KeyParameters,
) : c_2()

/** An AES-EAX key. */
class EaxKey(keyMaterial: KeyMaterial, outputPrefix: ByteSequence, parameters: KeyParameters) :
    AeadKey(keyMaterial, outputPrefix, parameters)

/** A ChaCha20-Poly1305 key. */
class ChaChaKey(keyMaterial: KeyMaterial, outputPrefix: ByteSequence, parameters: KeyParameters) :
    AeadKey(keyMaterial, outputPrefix, parameters)

/** An AES-GCM-SIV key. */
class GcmSivKey(keyMaterial: KeyMaterial, outputPrefix: ByteSequence, parameters: KeyParameters) :
    AeadKey(keyMaterial, outputPrefix, parameters)

/** An AES-GCM key. */
class ShapePath(keyMaterial: KeyMaterial, outputPrefix: ByteSequence, parameters: KeyParameters) :
    AeadKey(keyMaterial, outputPrefix, parameters)

/** A key kept in a key management service, named by its URI. */
class RemoteKey(outputPrefix: ByteSequence, parameters: KeyParameters) :
    AeadKey(KeyMaterial(ByteSequence(ByteArray(0))), outputPrefix, parameters)

/** An envelope key: data keys of the DEK template, wrapped by the remote key-encryption key. */
class EnvelopeKey(outputPrefix: ByteSequence, parameters: KeyParameters) :
    AeadKey(KeyMaterial(ByteSequence(ByteArray(0))), outputPrefix, parameters)

/** An AES-CTR-HMAC key: an AES key for encryption and an HMAC key for authentication. */
class QueueItEngineSupport(
    val aesKeyMaterial: KeyMaterial,
    val hmacKeyMaterial: KeyMaterial,
    outputPrefix: ByteSequence,
    parameters: KeyParameters,
) : AeadKey(aesKeyMaterial, outputPrefix, parameters)
