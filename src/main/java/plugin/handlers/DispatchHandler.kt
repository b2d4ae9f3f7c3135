/*
 * Serves as a multi-purpose callback object whose constructor type code picks which of its
 * interface methods does real work and how. handleMessage reads positional arguments from a List,
 * calls into camera, image, capture-option or frame-conversion code, and replies through the
 * MessageReply with either a DebugConfig-wrapped result or a three-element error list.
 * createPrimitive turns a key object into an encryption primitive, checking its parameters and
 * attaching an output prefix. intercept, apply and canHandle are smaller type-dependent bridges.
 * provideSurface does not look at the type code.
 */
package plugin.handlers

import aead.AeadPrimitive
import aead.KeyHandle
import aead.KmsClients
import messaging.MessageReply
import app.dispatch2.SwitchConsumer
import android.graphics.SurfaceTexture
import android.hardware.camera2.CaptureRequest
import android.util.Log
import android.view.Surface

import arch.ValueFunction

import bytes.ByteSequence

import camera.CameraHandle
import camera.ImageFrame
import camera.MeteringPoint
import camera.PointFactory
import camera.SurfaceProvider
import camera.SurfaceRequest

import camerainfo.CameraDetails

import ciphers.AesGcmSiv
import ciphers.CipherFactory
import ciphers.ProviderCipherAead

import com.bumptech.glide.c_2
import com.solretix.crypto.ServiceFactory
import com.google.android.gms.internal.measurement.e4_2
import com.google.crypto.tink.shaded.protobuf.h0_2
import com.paypal.pyplcheckout.data.api.interfaces.Progression
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptFinishListener
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptor
import com.paypal.pyplcheckout.data.model.DebugConfigManager

import config.DebugConfig

import convert.ValueConverter

import events.EventFilter

import executors.CameraExecutors

import interop.CaptureOptions

import java.security.GeneralSecurityException

import keys.LegacyProtoKey
import keys.OutputPrefixes
import keys.PrimitiveFactory
import keys.PrimitiveRegistry

import keytypes.ChaChaKey
import keytypes.EaxKey
import keytypes.EnvelopeAead
import keytypes.EnvelopeKey
import keytypes.GcmSivKey
import keytypes.QueueItEngineSupport
import keytypes.RemoteKey
import keytypes.ShapePath

import mapping.ValueMapper

import messaging.MessageHandler

import model.ValueHolder

import options.OptionFactory

import platform.PlatformError
import platform.PlatformValue
import platform.PlatformValueType

import primitives.AesCtrCipher
import primitives.AesEaxCipher
import primitives.ChaChaPoly
import primitives.EncryptThenAuthenticate
import primitives.HmacMac
import primitives.PrefixedPrimitive
import primitives.TruncatedMac

import proto.DekTemplate
import proto.OutputPrefixType

import resolution.ResolutionOptions

import event.Transformer

import util.ListUtils

// The type code selects which of the implemented behaviours this instance performs.
class DispatchHandler(val type: Int) : SDKInterceptor,
    ValueFunction,
    Transformer,
    ValueMapper,
    MessageHandler,
    SurfaceProvider,
    EventFilter,
    PrimitiveFactory {

    /**
     * The owner argument is dropped; only the type code is kept, so two instances with the same
     * type behave the same whatever owner they were built with.
     */
    constructor(owner: Any?, type: Int) : this(type)

    private fun consume(handle: KeyHandle) {}

    /**
     * Builds a fresh surface for each request, whatever the type code. The texture's default
     * buffer takes the requested resolution, so a 1280x720 request gives a 1280x720 buffer.
     */
    override fun provideSurface(surfaceRequest: SurfaceRequest) {
        val texture = SurfaceTexture(0)
        texture.setDefaultBufferSize(surfaceRequest.resolution.width, surfaceRequest.resolution.height)
        texture.detachFromGLContext()
        val surface = Surface(texture)
        // A direct executor is passed with the surface, and a SwitchConsumer built with code 2
        // gets both the Surface and the SurfaceTexture behind it.
        surfaceRequest.supplySurface(surface, CameraExecutors.directExecutor(), SwitchConsumer(2, surface, texture))
    }

    /**
     * Each branch casts o to a List and reads its arguments by position before entering try, so a
     * missing argument or a wrong type throws out of this method and no reply is sent. Inside try,
     * the result goes through DebugConfig.wrap; any Throwable becomes an error list instead, and
     * exactly one onReply follows.
     */
    override fun handleMessage(o: Any?, holder: MessageReply) {
        when (type) {

            7 ->  {

                val args = o as List<*>
                val cameraArg = args[0]
                val camera0 = cameraArg as CameraHandle

                val wrapped = try {
                    val output = camera0.cameraInfo()
                    DebugConfig.wrap(output)
                } catch (e: Throwable) {
                    if (e is PlatformError) {
                        val wrappedError = e
                        ListUtils.asList(arrayOf<Any?>(wrappedError.code, wrappedError.errorMessage, wrappedError.details))
                    } else {
                        ListUtils.asList(arrayOf(e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)))
                    }
                }

                holder.onReply(wrapped)
            }

            8 ->  {

                val args = o as List<*>
                val cameraArg = args[0]
                val cameraInfo0 = cameraArg as CameraDetails

                val wrapped = try {
                    // The camera state is tagged CAMERA_STATE in a PlatformValue before wrapping,
                    // so the reply carries its kind along with the value.
                    val output = cameraInfo0.cameraState().let{ platformCameraState ->
                        val enumWrapper = PlatformValue(platformCameraState, PlatformValueType.CAMERA_STATE)
                        enumWrapper
                    }
                    DebugConfig.wrap(output)
                } catch (e: Throwable) {
                    // Same three-entry error encoding as type 7; the catch blocks of all branches
                    // are identical.
                    if (e is PlatformError) {
                        val wrappedError = e
                        ListUtils.asList(arrayOf<Any?>(wrappedError.code, wrappedError.errorMessage, wrappedError.details))
                    } else {
                        ListUtils.asList(arrayOf(e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)))
                    }
                }

                holder.onReply(wrapped)
            }

            9 ->  {

                val args = o as List<*>
                val cameraArg = args[0]
                val cameraInfo0 = cameraArg as CameraDetails

                val wrapped = try {
                    // Same pattern as type 8, but the zoom state is tagged ZOOM_STATE.
                    val output = cameraInfo0.zoomState().let{ zoomState ->
                        val enumWrapper = PlatformValue(zoomState, PlatformValueType.ZOOM_STATE)
                        enumWrapper
                    }
                    DebugConfig.wrap(output)
                } catch (e: Throwable) {
                    if (e is PlatformError) {
                        val wrappedError = e
                        ListUtils.asList(arrayOf<Any?>(wrappedError.code, wrappedError.errorMessage, wrappedError.details))
                    } else {
                        ListUtils.asList(arrayOf(e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)))
                    }
                }

                holder.onReply(wrapped)
            }

            10 ->  {

                val args = o as List<*>
                val captureRequestOptionsArg = args[0]
                val captureRequestOptions0 = captureRequestOptionsArg as CaptureOptions
                val keyArg = args[1]
                val key1 = keyArg as CaptureRequest.Key<*>

                val wrapped = try {
                    // The platform CaptureRequest.Key must first be converted through
                    // OptionFactory before the options' config can be queried. Null is passed as
                    // the second argument of retrieveOption, and whatever it returns is wrapped as
                    // is.
                    val key2 = OptionFactory.fromCaptureKey(key1)
                    val output = captureRequestOptions0.config.retrieveOption(key2, null)
                    DebugConfig.wrap(output)
                } catch (e: Throwable) {
                    if (e is PlatformError) {
                        val wrappedError = e
                        ListUtils.asList(arrayOf<Any?>(wrappedError.code, wrappedError.errorMessage, wrappedError.details))
                    } else {
                        ListUtils.asList(arrayOf(e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)))
                    }
                }

                holder.onReply(wrapped)
            }

            11 ->  {

                val args = o as List<*>
                val imageProxyArg = args[0]
                val imageProxy0 = imageProxyArg as ImageFrame

                val wrapped = try {
                    // The planes array is turned into a List so the reply carries a list rather
                    // than an array.
                    val output = imageProxy0.planes().let{ planeProxies ->
                        planeProxies.asList()
                    }
                    DebugConfig.wrap(output)
                } catch (e: Throwable) {
                    if (e is PlatformError) {
                        val wrappedError = e
                        ListUtils.asList(arrayOf<Any?>(wrappedError.code, wrappedError.errorMessage, wrappedError.details))
                    } else {
                        ListUtils.asList(arrayOf(e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)))
                    }
                }

                holder.onReply(wrapped)
            }

            12 ->  {

                val args = o as List<*>
                val imageProxyArg = args[0]
                val imageProxy0 = imageProxyArg as ImageFrame

                val wrapped = try {
                    // The frame is closed inside try, so a failure to close comes back as an error
                    // list. A successful close replies with the wrapped null.
                    imageProxy0.close()
                    val output = null
                    DebugConfig.wrap(output)
                } catch (e: Throwable) {
                    if (e is PlatformError) {
                        val wrappedError = e
                        ListUtils.asList(arrayOf<Any?>(wrappedError.code, wrappedError.errorMessage, wrappedError.details))
                    } else {
                        ListUtils.asList(arrayOf(e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)))
                    }
                }

                holder.onReply(wrapped)
            }

            13 ->  {

                val args = o as List<*>
                val ptrArg = args[0]
                // Both numbers must arrive as Long. An Int-boxed value fails this cast before the
                // try, so no error reply is produced for it.
                val ptr0 = ptrArg as Long
                val ptr1 = ptrArg.toLong()
                val lengthArg = args[1]
                val length0 = lengthArg as Long
                val length1 = lengthArg.toLong()
                val wigglebyteBuffersArg = args[2] as List<*>

                val wrapped = try {
                    // The pointer, the length and the untyped list of buffers from args[2] go
                    // straight to the converter without further checks.
                    val output = ServiceFactory.convertYuvToNv21(ptr1, length1, wigglebyteBuffersArg)
                    DebugConfig.wrap(output)
                } catch (e: Throwable) {
                    if (e is PlatformError) {
                        val wrappedError = e
                        ListUtils.asList(arrayOf<Any?>(wrappedError.code, wrappedError.errorMessage, wrappedError.details))
                    } else {
                        ListUtils.asList(arrayOf(e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)))
                    }
                }

                holder.onReply(wrapped)
            }

            14 ->  {

                val args = o as List<*>
                val zoomStateArg = args[0]
                val zoomState0 = zoomStateArg as MeteringPoint

                val wrapped = try {
                    // The argument is read as a MeteringPoint, and its size is widened to Double
                    // for the reply.
                    val output = zoomState0.size.toDouble()
                    DebugConfig.wrap(output)
                } catch (e: Throwable) {
                    if (e is PlatformError) {
                        val wrappedError = e
                        ListUtils.asList(arrayOf<Any?>(wrappedError.code, wrappedError.errorMessage, wrappedError.details))
                    } else {
                        ListUtils.asList(arrayOf(e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)))
                    }
                }

                holder.onReply(wrapped)
            }

            15 ->  {

                val args = o as List<*>
                val cameraControllerArg = args[0]
                val cameraController0 = cameraControllerArg as PointFactory
                val xArg = args[1]
                // x and y must arrive as Double and are narrowed to Float before use. For example,
                // 0.5 stays exactly 0.5f, while 0.1 becomes the nearest float.
                val x0 = xArg as Double
                val x1 = xArg.toDouble()
                val yArg = args[2]
                val y0 = yArg as Double
                val y1 = yArg.toDouble()

                val wrapped = try {
                    val x2 = x1.toFloat()
                    val y2 = y1.toFloat()
                    // Unlike type 16, the third value is fixed at 0.15f, so callers supply only
                    // the coordinates.
                    val output = cameraController0.createPoint(x2, y2, 0.15f)
                    DebugConfig.wrap(output)
                } catch (e: Throwable) {
                    if (e is PlatformError) {
                        val wrappedError = e
                        ListUtils.asList(arrayOf<Any?>(wrappedError.code, wrappedError.errorMessage, wrappedError.details))
                    } else {
                        ListUtils.asList(arrayOf(e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)))
                    }
                }

                holder.onReply(wrapped)
            }

            16 ->  {

                val args = o as List<*>
                val cameraControllerArg = args[0]
                val cameraController0 = cameraControllerArg as PointFactory
                val xArg = args[1]
                val x0 = xArg as Double
                val x1 = xArg.toDouble()
                val yArg = args[2]
                val y0 = yArg as Double
                val y1 = yArg.toDouble()
                val zArg = args[3]
                val z0 = zArg as Double
                val z1 = zArg.toDouble()

                val wrapped = try {
                    val x2 = x1.toFloat()
                    val y2 = y1.toFloat()
                    val z2 = z1.toFloat()
                    // All three values come from the caller, each narrowed from Double to Float as
                    // in type 15.
                    val output = cameraController0.createPoint(x2, y2, z2)
                    DebugConfig.wrap(output)
                } catch (e: Throwable) {
                    if (e is PlatformError) {
                        val wrappedError = e
                        ListUtils.asList(arrayOf<Any?>(wrappedError.code, wrappedError.errorMessage, wrappedError.details))
                    } else {
                        ListUtils.asList(arrayOf(e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)))
                    }
                }

                holder.onReply(wrapped)
            }

            else ->  {

                // Every type code without its own branch lands here, including 0–6 and anything
                // above 16, and expects a ResolutionOptions first argument.
                val args = o as List<*>
                val resolutionInfoArg = args[0]
                val resolutionInfo0 = resolutionInfoArg as ResolutionOptions

                val wrapped = try {
                    // The let block returns the strategy unchanged, so the reply is just the
                    // wrapped strategy value.
                    val output = resolutionInfo0.strategy.let{ resolution ->
                        resolution
                    }
                    DebugConfig.wrap(output)
                } catch (e: Throwable) {
                    if (e is PlatformError) {
                        val wrappedError = e
                        ListUtils.asList(arrayOf<Any?>(wrappedError.code, wrappedError.errorMessage, wrappedError.details))
                    } else {
                        ListUtils.asList(arrayOf(e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)))
                    }
                }

                holder.onReply(wrapped)
            }
        }
    }

    /**
     * Type 0 routes to DebugConfigManager.d; every other type code routes to DebugConfigManager.c,
     * with the same progression and listener.
     */
    override fun intercept(progression: Progression, listener: SDKInterceptFinishListener) {
        when (type) {
            0 ->  DebugConfigManager.d(progression, listener)
            else -> DebugConfigManager.c(progression, listener)
        }
    }

    /**
     * Returns false for every combination of codes and for every type.
     */
    override fun canHandle(configCode: Int, referenceId: Int, entryPointId: Int, offerId: Int, cartId: Int): Boolean {
        return false
    }

    /**
     * Type 2 returns the same reference it was given. Type 3 only casts: null or a ByteArray
     * passes through, and anything else throws ClassCastException. All other types require a
     * ValueHolder and return the converted form of its value.
     */
    override fun apply(objectToClone: Any?): Any? {

        return when (type) {
            2 ->  objectToClone
            3 ->  objectToClone as ByteArray?
            else -> {
                val copyData = objectToClone as ValueHolder
                ValueConverter.convert(copyData.value)
            }
        }
    }

    /**
     * The type code picks the expected key class. The input is cast to it first, so a mismatched
     * key throws ClassCastException rather than GeneralSecurityException.
     */
    @Throws(GeneralSecurityException::class)
    override fun createPrimitive(input: c_2): Any {

        return when (type) {
            22 ->  {
                val key = input as LegacyProtoKey
                val format = key.serialization
                // The serialization is validated before the registry lookup. The manager is found
                // by the format's type URL, and it builds the primitive from the serialized value.
                LegacyProtoKey.checkSerialization(format)
                val keyData = PrimitiveRegistry.INSTANCE.getManager(AeadPrimitive::class.java, format.typeUrl)
                    .getPrimitive(format.value) as AeadPrimitive
                PrefixedPrimitive(
                    keyData,
                    when (format.outputPrefixType) {
                        OutputPrefixType.RAW -> OutputPrefixes.EMPTY.toByteArray()
                        OutputPrefixType.LEGACY, OutputPrefixType.CRUNCHY -> OutputPrefixes.legacy(format.idRequirement).toByteArray()
                        OutputPrefixType.TINK -> OutputPrefixes.tink(format.idRequirement).toByteArray()
                        else -> throw GeneralSecurityException("unknown output prefix type " + format.outputPrefixType)
                    }
                )
            }
            23 ->  {
                val key = input as QueueItEngineSupport
                // The encrypt-then-authenticate primitive is assembled from two separate key
                // materials: the AES key with the IV size for the cipher, and the HMAC key for the
                // MAC.
                val params = AesCtrCipher(
                    ((key.aesKeyMaterial.bytes as ByteSequence).toByteArray()),
                    key.parameters.ivSize
                )
                // The algorithm name is "HMAC" followed by the hash type's string form. The
                // SecretKeySpec itself is labelled just "HMAC".
                val hmacParams = HmacMac(
                    "HMAC" + key.parameters.hashType,
                    javax.crypto.spec.SecretKeySpec((key.hmacKeyMaterial.bytes as ByteSequence).toByteArray(), "HMAC")
                )
                // The MAC is truncated to tagSize, and the same tagSize is passed on, so both
                // agree on how many tag bytes are produced and expected.
                EncryptThenAuthenticate(
                    params,
                    TruncatedMac(hmacParams, key.parameters.tagSize),
                    key.parameters.tagSize,
                    key.outputPrefix.toByteArray()
                )
            }
            24 ->  {
                val key = input as EaxKey
                // Two checks run before any key bytes are used: FIPS compatibility, then the tag
                // size. For example, a tagSize of 12 fails with "…only supports 16 byte tag size,
                // not 12".
                if (!AesEaxCipher.fipsCompatibility.isCompatible()) {
                    throw GeneralSecurityException("Can not use AES-EAX in FIPS-mode.")
                }
                if (key.parameters.tagSize != 16) {
                    throw GeneralSecurityException(
                        "AesEaxJce only supports 16 byte tag size, not " + key.parameters.tagSize
                    )
                }
                AesEaxCipher(((key.keyMaterial.bytes as ByteSequence)).toByteArray(), key.outputPrefix.toByteArray(), key.parameters.ivSize)
            }
            25 ->  {
                val key = input as ChaChaKey
                // Only a 12-byte IV and a 16-byte tag are accepted, each checked separately with
                // its own message.
                if (key.parameters.ivSize != 12) {
                    throw GeneralSecurityException(
                        "Expected IV Size 12, got " + key.parameters.ivSize
                    )
                }
                if (key.parameters.tagSize != 16) {
                    throw GeneralSecurityException(
                        "Expected tag Size 16, got " + key.parameters.tagSize
                    )
                }
                // Unlike the other branches, the output prefix is passed as is instead of being
                // converted with toByteArray.
                ChaChaPoly((key.keyMaterial.bytes as ByteSequence).toByteArray(), (key.outputPrefix))
            }
            26 ->  {
                val key = input as GcmSivKey
                // The CipherFactory built with code 19 is what the primitive later receives.
                // Support is probed on a separate cipher from CipherFactory.newCipher.
                val keyTemplate = CipherFactory(19)
                if (AesGcmSiv.isSupported(CipherFactory.newCipher())) {
                    AesGcmSiv(
                        ((key.keyMaterial.bytes as ByteSequence)).toByteArray(),
                        key.outputPrefix.toByteArray(),
                        keyTemplate
                    )
                } else {
                    // This path throws IllegalStateException, not the declared
                    // GeneralSecurityException, so callers catching only the latter will not see
                    // it.
                    throw java.lang.IllegalStateException("Cipher does not implement AES GCM SIV.")
                }
            }
            27 ->  {
                val key = input as ShapePath
                // ProviderCipherAead.cipher is called first as a probe. If it throws
                // GeneralSecurityException, the return below exits createPrimitive at once with a
                // PrefixedPrimitive built from the raw key bytes, the prefix and 0.
                try {
                    ProviderCipherAead.cipher()
                } catch (e: GeneralSecurityException) {
                    return PrefixedPrimitive((key.keyMaterial.bytes as ByteSequence).toByteArray(), key.outputPrefix.toByteArray(), 0)
                }
                // When the probe succeeds, cipher is called a second time to obtain the provider
                // passed to the constructor.
                ProviderCipherAead(
                    ((key.keyMaterial.bytes as ByteSequence).toByteArray()),
                    key.outputPrefix.toByteArray(),
                    ProviderCipherAead.cipher().provider
                )
            }
            28 ->  {
                val key = input as RemoteKey
                // The same key URI both selects the KMS client and names the remote AEAD, which is
                // then wrapped with the key's output prefix.
                PrefixedPrimitive(
                    KmsClients.forUri(key.parameters.keyUri)
                        .getAead(key.parameters.keyUri),
                    key.outputPrefix.toByteArray())
            }
            else -> {
                // Any type code other than 22–28 ends here and requires an EnvelopeKey. The remote
                // AEAD is obtained from the KEK URI in the same way as type 28.
                val key = input as EnvelopeKey
                val format = key.parameters
                val kekUri = format.kekUri
                val dekParameters = format.dekParameters
                val remoteAead = KmsClients.forUri(kekUri).getAead(kekUri)
                // The data-key template is parsed from the DEK parameters. A parse failure of type
                // h0_2 is rethrown as GeneralSecurityException with the original as its cause, so
                // callers see only the declared exception type.
                val dekTemplate = try {
                    DekTemplate.parseFrom(e4_2.t(dekParameters), com.google.crypto.tink.shaded.protobuf.p_2.a())
                } catch (e: h0_2) {
                    throw GeneralSecurityException(e)
                }
                // The envelope primitive combines the parsed data-key template with the remote
                // key-encryption AEAD, and the key's output prefix is attached on top.
                PrefixedPrimitive(
                    EnvelopeAead(dekTemplate, remoteAead),
                    key.outputPrefix.toByteArray()
                )
            }
        }
    }
}
