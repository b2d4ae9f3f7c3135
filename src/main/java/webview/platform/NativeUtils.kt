/*
 * Collects unrelated static helpers in the companion object and an abstract base whose subclasses
 * supply lifecycle, playback, navigation and local-storage hooks. The helpers read an embedded
 * metadata table out of a memory-mapped binary, send trace counters and checks through
 * android.os.Trace, falling back to cached reflection below API 29, create and use EC signing keys
 * in the Android keystore, copy streams, encode bytes as hex or URL-safe Base64, probe AVC decoder
 * performance points, and bind six scroll-related message channels to a view. The companion keeps
 * shared state: a lazily found session repository and the reflected Trace handles with their tag.
 * generateEcKeyPair stores a key under an alias that generateSignature later loads by the same
 * alias, and traceCounter on old devices sends the tag that only isTraceEnabled loads.
 */
package webview.platform

import android.media.MediaCodecInfo
import android.os.Build
import android.os.Trace
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.lifecycle.ViewModel
import app.bridge.ViewApi
import app.bridge.ViewMessageHandler
import appcore.AppRegistry
import auth.User
import callbacks.NativeCallbacks
import channels.BasicMessageChannel
import unnamed.VideoPlayerMessageCodec
import collect.ArrayFixedList
import collect.FixedList
import com.google.android.gms.common.api.Status
import com.google.firebase.firestore.local.c0_2
import com.google.firebase.firestore.local.d0_2
import com.google.firebase.firestore.local.e1_2
import com.google.firebase.firestore.local.g_2
import com.google.firebase.firestore.local.h0_2
import descriptors.TypeDescriptor
import errors.StatusErrors
import io.branch.referral.m_2
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.UnrecoverableEntryException
import java.security.cert.CertificateException
import java.security.spec.ECGenParameterSpec
import java.util.Locale
import java.util.Objects
import media.FormatBuilder
import media.MimeTypeUtil
import mediacodec.DecoderInfo
import mediacodec.DecoderLookup
import mediacodec.DecoderQueryException
import messaging.BinaryMessenger2
import messaging.MessageCodec
import flatbuffer.MetadataIndex as MetadataTable
import performance.PerformancePointFactory
import reflection.ClassReference
import sessions.SessionComponent
import sessions.SessionComponentImpl
import sessions.SharedSessionRepository
import shape.ShapePath
import streams.SinkStream
import streams.SourceStream
import tasks.TaskSource as ResultCallback
import time.DurationScale
import tracing.TraceApi29
import wrappers.NullableDescriptor

abstract class NativeUtils : NativeCallbacks {

    companion object {
        const val MODE_NONE = 0

        /**
         * Filled lazily by flushSharedSession and reused after that. If the lookup throws, it
         * stays null and the next call tries the registry again.
         */
        var sharedSessionRepository: SharedSessionRepository? = null

        // reflection hacks for api <29
        var traceTag: Long = 0
        /**
         * Each reflected Trace method is looked up on first use and cached here, so later calls
         * skip getMethod. isTagEnabledMethod is looked up together with traceTag, and traceTag
         * stays 0 until isTraceEnabled has run once below API 29; traceCounter sends whatever
         * value it holds.
         */
        var isTagEnabledMethod: Method? = null
        var traceBeginMethod: Method? = null
        var traceEndMethod: Method? = null
        var traceCounterMethod: Method? = null

        /**
         * Writes the shared session state only when the repository reports unsaved changes. Every
         * exception, from either the registry lookup or the write, is swallowed, so callers never
         * learn whether anything was persisted.
         */
        fun flushSharedSession() {
            try {
                // Keeps the cached repository when present; otherwise it is fetched through the
                // session component's provider, and the casts assume the registry holds
                // SessionComponentImpl.
                sharedSessionRepository = if (sharedSessionRepository != null) {
                    sharedSessionRepository
                } else {
                    (AppRegistry.getInstance().get(SessionComponent::class.java) as SessionComponentImpl)
                        .sharedSessionRepositoryProvider.get() as SharedSessionRepository
                }
                if (sharedSessionRepository!!.isDirty) {
                    sharedSessionRepository!!.persistSessionState()
                }
            } catch (_: Exception) {

            }
        }


        /**
         * Walks a big-endian table directory to the 'meta' table, then scans that table's entries
         * for an emoji data entry. It returns a MetadataTable positioned at the root of a
         * little-endian table stored there, and it throws IOException whenever no such table or
         * entry is found.
         */
        @Throws(IOException::class)
        fun parseMetadata(buffer: MappedByteBuffer): MetadataTable {
            // duplicate shares the bytes but has its own position and byte order, so the caller's
            // buffer state is left untouched even though this method moves and reorders freely.
            val inline = buffer.duplicate().also {
                it.order(ByteOrder.BIG_ENDIAN)
            }
            // Skip the 4 byte version header, then read the table count.
            inline.position(inline.position() + 4)
            // The count is read as unsigned 16 bits, so a stored 0xFFFF becomes 65535 rather than
            // -1 and is then rejected by the limit check below.
            val numberKeys: Int = inline.getShort().toInt() and 0xFFFF
            if (numberKeys > 100) {
                throw IOException("Cannot read metadata.")
            }
            // This skips the rest of a 12-byte header, so directory records start at offset 12
            // relative to where the buffer began.
            inline.position(inline.position() + 6)
            var foundMetadataKey = false
            var keyIndexValue = -1L
            // Each record is 16 bytes: a tag, 4 skipped bytes, an unsigned offset and 4 more
            // skipped bytes. For example, the second record's offset is read at 12 + 16 + 8 = 36.
            for (i in 0 until numberKeys) {
                val tableTag: Int = inline.getInt()
                inline.position(inline.position() + 4)
                val tableOffset: Long = inline.getInt().toLong() and 0xFFFFFFFFL
                inline.position(inline.position() + 4)
                // 'meta' table
                if (tableTag == 0x6D657461) {
                    keyIndexValue = tableOffset
                    foundMetadataKey = true
                    break
                }
            }
            if (foundMetadataKey) {
                // Adds the distance from the current position to the table offset, which is the
                // same as jumping directly to that offset.
                inline.position(inline.position() + (keyIndexValue - inline.position()).toInt())
                inline.position(inline.position() + 12)
                // Skips 12 bytes into the table before reading an unsigned 32-bit count of 12-byte
                // entries. A count of 0 skips the loop and ends in the IOException below.
                val containerAtomItems: Long =
                    inline.getInt().toLong() and 0xFFFFFFFFL
                var dataAtomIndex = 0

                while (dataAtomIndex < containerAtomItems) {
                    val dataAtomIDFromBuffer: Int = inline.getInt()
                    val dataAtomOffset: Long = inline.getInt().toLong() and 0xFFFFFFFFL
                    // The third int of each entry is read only to advance past it to the next
                    // entry.
                    inline.getInt()
                    // 'Emji' or 'emji' data entry
                    if (0x456D6A69 != dataAtomIDFromBuffer && 0x656D6A69 != dataAtomIDFromBuffer) {
                        dataAtomIndex++
                        continue
                    }
                    // Entry offsets are relative to the 'meta' table start. For example, a table
                    // at 1000 with an entry offset of 40 moves the buffer to 1040.
                    inline.position((dataAtomOffset + keyIndexValue).toInt())
                    val metadata = MetadataTable()
                    // The order is switched after the directory reads, and this same buffer object
                    // is handed to the result, so every later table read through it is
                    // little-endian.
                    inline.order(ByteOrder.LITTLE_ENDIAN)
                    // The int at the entry start is a forward offset to the root table. For
                    // example, a value of 16 at position 1040 puts the root at 1056.
                    val metadataValueStartPosition: Int =
                        inline.getInt(inline.position())
                    val metadataValueStartIndex: Int =
                        inline.position() + metadataValueStartPosition
                    metadata.buffer = inline
                    metadata.position = metadataValueStartIndex
                    // The int stored at the root is a signed back-offset to the vtable. For
                    // example, a value of 10 at 1056 puts the vtable at 1046, and a negative value
                    // would place it after the root.
                    val vtableStart = metadataValueStartIndex - inline.getInt(metadataValueStartIndex)
                    metadata.vtableStart = vtableStart
                    // The first short of the vtable is its size in bytes, which later field
                    // lookups on the table rely on.
                    metadata.vtableSize = (metadata.buffer as ByteBuffer).getShort(vtableStart).toInt()
                    return metadata
                }
            }
            // This is reached when no 'meta' record exists, or when the table holds no matching
            // entry.
            throw IOException("Cannot read metadata.")
        }


        /**
         * On API 29 and later the counter goes directly through TraceApi29. Below that it calls
         * the hidden Trace.traceCounter through reflection with traceTag. Names longer than 127
         * characters are cut first on both paths.
         */
        fun traceCounter(counterValue: Int, counterName: String) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                TraceApi29.setCounter(counterValue, truncateTraceName(counterName))
                return
            }
            val strippedCounterName = truncateTraceName(counterName)
            try {
                if (traceCounterMethod == null) {
                    traceCounterMethod = Trace::class.java.getMethod(
                        "traceCounter",
                        java.lang.Long.TYPE, String::class.java, Int::class.javaPrimitiveType
                    )
                }
                // The receiver is null because the reflected method is static. Any failure goes to
                // logReflectionError, which rethrows exceptions raised inside the method and only
                // logs lookup problems.
                traceCounterMethod!!.invoke(null, traceTag, strippedCounterName, counterValue)
            } catch (e: Exception) {
                logReflectionError("traceCounter", e)
            }

        }

        /**
         * A status code of zero or below completes the callback with the result. A positive code
         * completes it with the exception that StatusErrors builds from the status, and the result
         * is then dropped.
         */
        fun completeResult(
            statusCode: Status,
            result: Any?,
            resultConsumer: ResultCallback<Any?>
        ) {
            if (statusCode.statusCode <= 0) {
                resultConsumer.setResult(result);
            } else {
                resultConsumer.setException(StatusErrors.toException(statusCode));
            }
        }

        /**
         * Registers one channel per scroll operation: scrollTo, scrollBy, getScrollPosition, both
         * scroll-bar toggles and over-scroll mode. Each channel uses a ViewMessageHandler whose
         * integer, 0 to 5 in that order, selects the operation. A null view unregisters all six
         * channels.
         */
        fun setUpScrollHandlers(binaryMessenger: BinaryMessenger2, webViewInterface: ViewApi?) {
            val registrar = webViewInterface?.pigeonRegistrar
            // The same codec instance serves all six channels, so both sides of every channel
            // encode messages the same way.
            val messageCodec: MessageCodec<Any?> =
                if (registrar != null) registrar.n() else VideoPlayerMessageCodec(2)
            run {
                val `channel`: BasicMessageChannel<Any?> = BasicMessageChannel<Any?>(
                    binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.View.scrollTo",
                    messageCodec, null
                )
                // Passing null to setMessageHandler clears any handler left over from an earlier
                // registration on that channel name.
                if (webViewInterface != null) {
                    `channel`.setMessageHandler(ViewMessageHandler(webViewInterface, 0))
                } else {
                    `channel`.setMessageHandler(null)
                }
            }
            run {
                val `channel`: BasicMessageChannel<Any?> = BasicMessageChannel<Any?>(
                    binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.View.scrollBy",
                    messageCodec, null
                )
                if (webViewInterface != null) {
                    `channel`.setMessageHandler(ViewMessageHandler(webViewInterface, 1))
                } else {
                    `channel`.setMessageHandler(null)
                }
            }
            run {
                val `channel`: BasicMessageChannel<Any?> = BasicMessageChannel<Any?>(
                    binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.View.getScrollPosition", messageCodec, null
                )
                if (webViewInterface != null) {
                    `channel`.setMessageHandler(ViewMessageHandler(webViewInterface, 2))
                } else {
                    `channel`.setMessageHandler(null)
                }
            }
            run {
                val `channel`: BasicMessageChannel<Any?> = BasicMessageChannel<Any?>(
                    binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.View.setVerticalScrollBarEnabled",
                    messageCodec, null
                )
                if (webViewInterface != null) {
                    `channel`.setMessageHandler(ViewMessageHandler(webViewInterface, 3))
                } else {
                    `channel`.setMessageHandler(null)
                }
            }
            run {
                val `channel`: BasicMessageChannel<Any?> = BasicMessageChannel<Any?>(
                    binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.View.setHorizontalScrollBarEnabled",
                    messageCodec, null
                )
                if (webViewInterface != null) {
                    `channel`.setMessageHandler(ViewMessageHandler(webViewInterface, 4))
                } else {
                    `channel`.setMessageHandler(null)
                }
            }
            run {
                val `channel`: BasicMessageChannel<Any?> = BasicMessageChannel<Any?>(
                    binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.View.setOverScrollMode",
                    messageCodec, null
                )
                if (webViewInterface != null) {
                    `channel`.setMessageHandler(ViewMessageHandler(webViewInterface, 5))
                } else {
                    `channel`.setMessageHandler(null)
                }
            }
        }


        /**
         * Keeps at most the first 127 characters. For example, a 200-character name becomes its
         * first 127 characters, and a 127-character name is returned unchanged.
         */
        fun truncateTraceName(traceName: String): String {
            return if (traceName.length <= 127) {
                traceName
            } else traceName.substring(0, 127)
        }

        /**
         * Loads the private key stored under the alias and returns a SHA256withECDSA Signature
         * already initialised for signing with it. Checked keystore and algorithm failures are
         * logged and rethrown wrapped in RuntimeException.
         */
        fun generateSignature(privateKeyAlias: String, data: String?): Signature? {
            var signature: Signature? = null
            try {
                val keyStore = KeyStore.getInstance("AndroidKeyStore")

                // Before the keystore can be accessed, it must be loaded.
                keyStore.load(null)

                // The key is read without a password. A missing alias gives null here, and the log
                // line below reports that case.
                val privateKey = keyStore.getKey(privateKeyAlias, null) as PrivateKey?
                Log.d(
                    "BaseSecureKeyWrapper",
                    if (privateKey != null) "generateSignature : PrivateKey $privateKey" else "generateSignature : unable to generate Private key  "
                )
                // An empty or null data value lets the platform pick any provider. Otherwise the
                // string in data is passed as the provider name, and an unknown name raises
                // NoSuchProviderException, which the last catch wraps.
                signature = if (TextUtils.isEmpty(data)) {
                    Signature.getInstance("SHA256withECDSA")
                } else {
                    Signature.getInstance("SHA256withECDSA", data)
                }
                val message: String
                if (signature != null) {
                    Log.d(
                        "BaseSecureKeyWrapper",
                        "generateSignature : Signature Object $signature"
                    )
                    Log.d(
                        "BaseSecureKeyWrapper",
                        if (signature.provider != null) "generateSignature : provider " + signature.provider.name else "generateSignature : unable to find provider "
                    )
                    message = "generateSignature : Signature algorithm " + signature.algorithm
                } else {
                    message = "generateSignature : unable to generate signature "
                }
                Log.d("BaseSecureKeyWrapper", message)
                signature!!.initSign(privateKey)
            } catch (e: KeyStoreException) {
                Log.d("BaseSecureKeyWrapper", "generateSignature : Exception in generateSignature$e")
                throw RuntimeException(e)
            } catch (e: IOException) {
                Log.d("BaseSecureKeyWrapper", "generateSignature : Exception in generateSignature$e")
                throw RuntimeException(e)
            } catch (e: NoSuchAlgorithmException) {
                Log.d("BaseSecureKeyWrapper", "generateSignature : Exception in generateSignature$e")
                throw RuntimeException(e)
            } catch (e: CertificateException) {
                Log.d("BaseSecureKeyWrapper", "generateSignature : Exception in generateSignature$e")
                throw RuntimeException(e)
            } catch (e: UnrecoverableEntryException) {
                Log.d("BaseSecureKeyWrapper", "generateSignature : Exception in generateSignature$e")
                throw RuntimeException(e)
            } catch (e: Exception) {
                // The exception is matched by class name rather than by type. When it matches, the
                // error is only logged and the method returns the Signature object created before
                // initSign failed.
                if ("android.security.keystore.UserNotAuthenticatedException" == e.javaClass.name) {
                    Log.d(
                        "BaseSecureKeyWrapper",
                        "generateSignature : UserNotAuthenticatedException in generateSignature",
                        e
                    )
                } else {
                    Log.d(
                        "BaseSecureKeyWrapper",
                        "generateSignature : Exception in generateSignature$e"
                    )
                    throw RuntimeException(e)
                }
            }
            return signature
        }

        /**
         * URL_SAFE uses '-' and '_' in place of '+' and '/'. NO_PADDING drops trailing '=' and
         * NO_WRAP omits line breaks, so 1 byte encodes to 2 characters and 3 bytes to 4. The
         * encoded value is also written to the debug log.
         */
        fun base64UrlEncode(data: ByteArray): String {
            val base64ForURLSafeString2 =
                Base64.encode(data, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
            val retVal = String(base64ForURLSafeString2)
            Log.d("BaseSecureKeyWrapper", "Base64+URL Safe String: $retVal")
            return retVal
        }

        /**
         * Reads the fixed alias "CryptoKeyAlias". A missing alias or an entry that is not a
         * private-key entry gives null, while keystore and loading failures are rethrown wrapped
         * in RuntimeException.
         */
        fun getPrivateKey2(): PrivateKey? {
            try {
                val keyStore = KeyStore.getInstance("AndroidKeyStore")

                // Before the keystore can be accessed, it must be loaded.
                keyStore.load(null)
                val keyEntry = keyStore.getEntry("CryptoKeyAlias", null)
                if (keyEntry !is KeyStore.PrivateKeyEntry) {
                    Log.d("BaseSecureKeyWrapper", "Not an instance of a PrivateKeyEntry")
                    return null
                }
                return keyEntry.privateKey
            } catch (e: KeyStoreException) {
                Log.d("BaseSecureKeyWrapper", "Exception in retrieving Private key", e)
                throw RuntimeException(e)
            } catch (e: IOException) {
                Log.d("BaseSecureKeyWrapper", "Exception in retrieving Private key", e)
                throw RuntimeException(e)
            } catch (e: NoSuchAlgorithmException) {
                Log.d("BaseSecureKeyWrapper", "Exception in retrieving Private key", e)
                throw RuntimeException(e)
            } catch (e: CertificateException) {
                Log.d("BaseSecureKeyWrapper", "Exception in retrieving Private key", e)
                throw RuntimeException(e)
            } catch (e: UnrecoverableEntryException) {
                Log.d("BaseSecureKeyWrapper", "Exception in retrieving Private key", e)
                throw RuntimeException(e)
            }
        }

        /**
         * Writes two lowercase hex digits per byte, with negative bytes shown unsigned. For
         * example, the bytes 10 and -1 give "0aff", and an empty array gives "".
         */
        fun toHexString(bytes: ByteArray): String {
            val stringBuilder = StringBuilder(2 * bytes.size)
            for (i in bytes.indices) {
                stringBuilder.append(String.format("%02x", bytes[i]))
            }
            return stringBuilder.toString()
        }

        /**
         * Class.forName also runs the class's static initialiser. Only ClassNotFoundException is
         * turned into false, after the message is passed to m_2.g, so initialiser or linkage
         * errors still propagate.
         */
        fun isClassAvailable(name: String): Boolean {
            try {
                Class.forName(name)
                return true
            } catch (e: ClassNotFoundException) {
                m_2.g(
                    "Could not find $name. If expected, import the dependency into your app."
                )
            }
            return false
        }

        /**
         * An exception thrown inside the reflected method comes wrapped in
         * InvocationTargetException. It is rethrown as is when it is a RuntimeException, and
         * wrapped otherwise. Lookup and access failures are only logged at verbose level.
         */
        fun logReflectionError(methodName: String, e: Exception) {
            if (e is InvocationTargetException && e.cause is RuntimeException) {
                throw (e.cause as RuntimeException)
            } else if (e is InvocationTargetException) {
                throw RuntimeException(e.cause)
            } else {
                Log.v("Trace", "Unable to call $methodName via reflection", e)
            }
        }

        /**
         * Null is ignored. Checked exceptions from close are swallowed, but RuntimeExceptions are
         * rethrown so that programming errors stay visible.
         */
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: RuntimeException) {
                    throw e
                } catch (e: Exception) {
                    // ignore exception thrown when close fails
                }
            }
        }

        /**
         * TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or
         * Long.MAX_VALUE. For example, 1500 milliseconds converted to seconds gives 1.
         */
        fun convertTime(sourceTime: Long, sourceUnit: DurationScale, targetUnit: DurationScale): Long {
            return targetUnit.timeUnit.convert(sourceTime, sourceUnit.timeUnit)
        }

        /**
         * Below API 29 this reads the hidden TRACE_TAG_APP field and the isTagEnabled method once,
         * then reuses them. It returns false when the reflection fails without an
         * InvocationTargetException.
         */
        fun isTraceEnabled(): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return TraceApi29.isEnabled()
            }

            try {
                if (isTagEnabledMethod == null) {
                    traceTag = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                }
                return isTagEnabledMethod!!.invoke(null, traceTag) as Boolean
            } catch (e: Exception) {
                logReflectionError("isTagEnabled", e)
            }

            return false
        }

        /**
         * An IntArray is widened element by element into a new LongArray. A LongArray is returned
         * as the same instance, and any other Serializable gives null.
         */
        fun toLongArray(serializable: Serializable): LongArray? {
            return when (serializable) {
                is IntArray -> {
                    val intArray = serializable as IntArray
                    val longArray = LongArray(intArray.size)
                    for (i in intArray.indices) {
                        longArray[i] = intArray[i].toLong()
                    }
                    longArray
                }

                is LongArray -> {
                    serializable as LongArray
                }

                else -> {
                    null
                }
            }
        }

        /**
         * Copies in chunks of up to 8192 bytes, and each read must fill its whole chunk or
         * IOException is thrown; a short read from a slow stream counts as failure too. For
         * example, 10000 bytes take one read of 8192 and one of 1808. A numBytes of 0 or less
         * copies nothing.
         */
        @Throws(IOException::class)
        fun copyExactly(inputStream: SourceStream, outputStream: SinkStream, numBytes: Int) {
            val buffer = ByteArray(8192)
            var remainingBytes = numBytes
            while (remainingBytes > 0) {
                val firstReadSize = 8192.coerceAtMost(remainingBytes)
                val readBytes = inputStream.read(buffer, 0, firstReadSize)
                if (readBytes != firstReadSize) {
                    throw IOException(
                        "Failed to copy the given amount of bytes from the inputstream to the output stream."
                    )
                }
                remainingBytes -= readBytes
                outputStream.write(buffer, 0, readBytes)
            }
        }

        /**
         * Copies until read returns -1. The output is neither flushed nor closed, and neither is
         * the input.
         */
        @Throws(IOException::class)
        fun copyStream(input: InputStream, out: OutputStream) {
            var read = 0
            val buffer = ByteArray(8192)
            while (input.read(buffer).also { read = it } != -1) {
                out.write(buffer, 0, read)
            }
        }

        /**
         * Requires a declared no-argument constructor that is public. Missing constructors,
         * non-public ones and instantiation or access failures become RuntimeException, while any
         * other exception from newInstance propagates unchanged.
         */
        fun createViewModel(modelClass: Class<out ViewModel>): ViewModel {
            val constructor: Constructor<out ViewModel>
            try {
                constructor = modelClass.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }

            if (!Modifier.isPublic(constructor.modifiers)) {
                throw RuntimeException("Cannot create an instance of $modelClass")
            }

            try {
                return constructor.newInstance()
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

        // Returns 2 if a decoder covers the test performance point, 1 if none does, 0 if unknown.
        fun getHardwareCodecLevel(ignoreLike: Boolean): Int {
            // Builds an AVC format and queries decoders for its MIME type plus any alternative
            // type, in that order. Only the first decoder that lists performance points decides
            // the answer. Decoders without capabilities, video capabilities or points are skipped,
            // and a null MIME type or a DecoderQueryException leads to 0.
            try {
                val formatBuilder = FormatBuilder()
                formatBuilder.sampleMimeType = MimeTypeUtil.normalize("video/avc")
                val format = androidx.media3.common.b_2(formatBuilder)
                val sampleMimeType = format.n
                if (sampleMimeType != null) {
                    val decoderInfoList = DecoderLookup.getDecoderInfos(sampleMimeType, ignoreLike, false)
                    val alternativeMimeType = DecoderLookup.getAlternativeMimeType(format)
                    // Without an alternative MIME type the second list is empty, so only the
                    // primary decoders are examined.
                    val secureDecoderInfoList = if (alternativeMimeType == null) {
                        ArrayFixedList.EMPTY
                    } else {
                        DecoderLookup.getDecoderInfos(alternativeMimeType, ignoreLike, false)
                    }
                    val listBuilder = FixedList.builder()
                    listBuilder.addAll(decoderInfoList)
                    listBuilder.addAll(secureDecoderInfoList)
                    val selectedDecoderList = listBuilder.build()
                    for (i in 0 until selectedDecoderList.count) {
                        val decoderInfo = selectedDecoderList.get(i) as DecoderInfo
                        val codecCapabilities = decoderInfo.capabilities ?: continue
                        val videoCapabilities = codecCapabilities.videoCapabilities ?: continue
                        val supportedPerformancePoints: List<MediaCodecInfo.VideoCapabilities.PerformancePoint>? =
                            videoCapabilities.supportedPerformancePoints
                        if (supportedPerformancePoints != null && !supportedPerformancePoints.isEmpty()) {
                            PerformancePointFactory.prepare()
                            val testVideoPerformancePoint = PerformancePointFactory.create()
                            for (perfPoint in supportedPerformancePoints) {
                                if (perfPoint.covers(testVideoPerformancePoint)) {
                                    return 2
                                }
                            }
                            // The first decoder with a non-empty list ends the search here, even
                            // if a later decoder would cover the test point.
                            return 1
                        }
                    }
                }
            } catch (e: DecoderQueryException) {
                // No available decoders.
            }
            return 0
        }

        fun TypeDescriptor.unwrapDelegate(): ClassReference? {
            return if (this is NullableDescriptor) {
                this.original.unwrapDelegate()
            } else null
        }
    }

    abstract fun callHandler(name: String, operation: ShapePath): Any?

    abstract fun postTask(task: Runnable, name: String)

    abstract fun onResume()

    /**
     * These two overrides are empty, so entering and exiting do nothing unless a subclass
     * overrides them again.
     */
    override fun onEnter() {

    }

    override fun onExit() {

    }

    abstract fun onPause()

    abstract fun applySettings(settings: com.google.protobuf.m_2)

    abstract fun setScale(scale: Double)

    abstract fun reset()

    abstract fun seekTo(position: Long)

    abstract fun loadUrl(url: String)

    abstract fun isActive(): Boolean

    /**
     * Generates a P-256 key pair in the Android keystore under the given alias. The key is for
     * signing only, uses SHA-256 digests and needs no user authentication. The private key stays
     * in the keystore for generateSignature to load by the same alias, and only the public key is
     * returned. Provider or parameter failures are logged and rethrown wrapped in
     * RuntimeException.
     */
    fun generateEcKeyPair(keyPairAlias: String): PublicKey {
        Objects.requireNonNull(keyPairAlias)
        Locale.getDefault()
        try {
            // "AndroidKeyStore" is the provider of the keystore being accessed.
            val keyGenerator =
                KeyPairGenerator.getInstance("EC", "AndroidKeyStore")
            // The spec's digest must match the SHA256withECDSA algorithm that generateSignature
            // requests, or initialising the signature with this key can fail.
            keyGenerator.initialize(
                KeyGenParameterSpec.Builder(
                    keyPairAlias, KeyProperties.PURPOSE_SIGN
                )
                    .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .setUserAuthenticationRequired(false).build()
            )
            val retKeyPair = keyGenerator.generateKeyPair()
            return retKeyPair.public
        } catch (e: NoSuchAlgorithmException) {
            Log.e(
                "BaseSecureKeyWrapper",
                "Exception in generateAsymmetricKeyPairAndGetPublicKey",
                e
            )
            throw RuntimeException(e)
        } catch (e: NoSuchProviderException) {
            Log.e(
                "BaseSecureKeyWrapper",
                "Exception in generateAsymmetricKeyPairAndGetPublicKey",
                e
            )
            throw RuntimeException(e)
        } catch (e: InvalidAlgorithmParameterException) {
            Log.e(
                "BaseSecureKeyWrapper",
                "Exception in generateAsymmetricKeyPairAndGetPublicKey",
                e
            )
            throw RuntimeException(e)
        }
    }

    abstract fun getLocalStore(): com.google.firebase.firestore.local.a_2

    abstract fun getMutationQueue(user: User): com.google.firebase.firestore.local.b_2

    abstract fun getRemoteDocumentCache(user: User): g_2

    /**
     * Needs a remote document cache, which getRemoteDocumentCache supplies for a user, so callers
     * obtain that cache before calling this.
     */
    abstract fun getDocumentOverlayCache(user: User, remoteDocumentCache: g_2
    ): c0_2

    abstract fun getQueryCache(): d0_2

    abstract fun getBundleCache(): com.google.firebase.firestore.local.g0_2

    abstract fun getIndexManager(): h0_2

    abstract fun getTargetCache(): e1_2
}
