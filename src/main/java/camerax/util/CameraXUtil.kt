/*
 * Static helpers for camera capture and platform messaging: hex dumping, protobuf-style escaping
 * and chunked stream reading for bytes, file handling for captured images, stream specification
 * building for surface combination checks, Flutter Pigeon channel registration and a reflective
 * static call. The helpers keep no shared mutable state. The only constant, MAX_ARRAY_LEN, caps
 * readAllBytes, which passes its chunk queue to concatChunks. Saving a capture is a two-step
 * sequence: createOutputFile picks a sibling or temporary file, and commitTempFile later moves it
 * onto the requested file through moveFileOverwriting and then deletes the temporary.
 * resolveStreamSpec classifies a size into a StreamSize and builds the result through
 * createStreamSpec.
 */
package camerax.util

import android.net.Uri
import android.util.Size
import androidx.datastore.preferences.protobuf.k0
import app.bridge.AssetHandler
import app.bridge.PigeonApiHolder
import arrays.ArrayUtil
import channels.BasicMessageChannel
import channels.InputSource
import charsets.CharsetHolder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.crypto.tink.shaded.protobuf.ByteString
import http.MediaType
import http.RequestBody
import imagecapture.FileOperationException
import imagecapture.OutputFileOptions
import messaging.BinaryMessenger2
import messaging.MessageCodec
import pigeon.ResolutionStrategy
import pigeon.ResolutionStrategyHandler
import preconditions.Preconditions
import reflection.ReflectArg
import sizes.SizeUtil
import surfaceconfig.ConfigSource
import surfaceconfig.StreamSize
import surfaceconfig.StreamSpec
import surfaceconfig.StreamSpecList
import surfaceconfig.StreamType
import surfaceconfig.StreamUseCase
import surfaceconfig.SurfaceSizeDefinition
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.UUID
import java.util.Locale
import java.util.concurrent.TimeUnit
import unnamed.VideoPlayerMessageCodec

abstract class CameraXUtil {
    abstract fun encodeUtf8Into(input: String?, output: ByteArray?, pos: Int, limit: Int): Int

    @Throws(k0::class)
    abstract fun decodeFrom(offset: Int, stream: ByteArray?, length: Int): String

    companion object {
        /**
         * Largest length readAllBytes will build, kept 8 below Int.MAX_VALUE because some VMs
         * reject array sizes right at the top of the Int range.
         */
        private const val MAX_ARRAY_LEN = Int.MAX_VALUE - 8

        @JvmStatic
        fun toHexString(buffer: ByteBuffer?): String {
            if (buffer == null) {
                return "null"
            }
            // The position is saved because the bulk get below advances it; the finally block puts
            // it back, so the caller sees the buffer unchanged even if formatting throws. The cast
            // to Buffer calls the base-class position method, so the call links on runtimes where
            // ByteBuffer has no override of its own.
            val originalPosition = buffer.position()
            try {
                val size = buffer.remaining()
                val byteArray = ByteArray(size)
                buffer[byteArray]
                val hexBuilder = StringBuilder()
                for (i in 0 until size) {
                    // Each byte prints as two uppercase hex digits and a space, and a negative
                    // Byte is formatted as its unsigned value, so bytes 0x0A and -1 give "0A FF "
                    // before trimming.
                    hexBuilder.append(String.format("%02X ", byteArray[i]))
                }
                // trim drops only the trailing separator. An empty remaining range yields "".
                return hexBuilder.toString().trim { it <= ' ' }
            } finally {
                (buffer as Buffer).position(originalPosition)
            }
        }

        @JvmStatic
        fun checkedToByte(value: Long): Byte {
            // value shr 8 is zero only for 0..255, so negative values and anything above 255 fail
            // the check. 255 passes and converts to the byte -1.
            Preconditions.checkArgument(value, "out of range: %s", value shr 8 == 0L)
            return value.toByte()
        }

        /**
         * 将块队列合并为单个数组，如果只有一个块，则可能返回它
         */
        @JvmStatic
        fun concatChunks(bufs: ArrayDeque<ByteArray>, totalLen: Int): ByteArray {
            // An empty queue yields an empty array whatever totalLen says.
            if (bufs.isEmpty()) {
                return ByteArray(0)
            }

            val first = bufs.remove()
            // When one chunk already holds all the bytes, it is returned without copying, so the
            // caller gets that exact array.
            if (first.size == totalLen) {
                return first
            }

            var remaining = totalLen - first.size
            // copyOf sizes the result to totalLen and keeps the first chunk's bytes. For example,
            // with chunks of 128 and 512 and totalLen 300, result is 300 long, starts with 128
            // bytes, and remaining is 172.
            val result = first.copyOf(totalLen)

            while (remaining > 0) {
                // The queue must hold at least totalLen bytes in total. Otherwise remove throws
                // once it runs out of chunks.
                val buf = bufs.remove()
                val copy = Math.min(remaining, buf.size)
                // result.size - remaining is the next free index. In the example, 172 bytes of the
                // second chunk go to index 128. The min stops a partly filled last chunk from
                // copying its unused tail.
                System.arraycopy(buf, 0, result, result.size - remaining, copy)
                remaining -= copy
            }

            return result
        }

        @JvmStatic
        @Throws(FileOperationException::class)
        fun moveFileOverwriting(source: File, destination: File): Uri {
            // The existing target is removed first because File.renameTo may refuse to replace an
            // existing file on some platforms. A failed delete is not checked here and shows up as
            // the rename failing.
            if (destination.exists()) {
                destination.delete()
            }
            // On failure the source stays where it was, and the exception carries no cause.
            if (!source.renameTo(destination)) {
                throw FileOperationException(
                    "Failed to overwrite the file: " + destination.absolutePath,
                    null
                )
            }
            return Uri.fromFile(destination)
        }

        @JvmStatic
        fun createStreamSpec(
            streamType: StreamType,
            streamSize: StreamSize,
            streamUseCase: StreamUseCase,
        ): StreamSpec {
            return StreamSpec(streamType, streamSize, streamUseCase)
        }

        /** Returns a new request body that transmits this string. */
        @JvmStatic
        fun String.toRequestBody(contentType: MediaType?): RequestBody {
            var contentType = contentType
            var charset = CharsetHolder.UTF_8
            // A null contentType keeps UTF-8, and the body is built with no media type.
            if (contentType != null) {
                val resolved = contentType.charset(null)
                // A type without a charset is encoded as UTF-8 and gets that charset appended. For
                // example, text/plain becomes text/plain; charset=utf-8, so the declared charset
                // matches the bytes.
                if (resolved == null) {
                    contentType = MediaTypeUtil.toMediaTypeOrNull("$contentType; charset=utf-8")
                } else {
                    // A declared charset, such as ISO-8859-1, is used for encoding instead of
                    // UTF-8.
                    charset = resolved
                }
            }
            val bytes = this.toByteArray(charset)
            val byteCount = bytes.size
            ArrayUtil.checkOffsetAndCount(bytes.size.toLong(), 0L, byteCount.toLong())
            return RequestBody(bytes, contentType, byteCount)
        }

        /**
         * Builds the two Stream Specification Lists that pair a PRIV stream of the default size
         * with a JPEG or a JPEG_R stream of the high quality preview size.
         */
        @JvmStatic
        fun buildStreamSpecLists(
            defaultSize: StreamSize,
            highQualityPreviewSize: StreamSize,
        ): ArrayList<StreamSpecList> {
            val specLists = ArrayList<StreamSpecList>()

            // Index 0 pairs PRIV with JPEG and index 1 pairs PRIV with JPEG_R. Both share the same
            // two sizes.
            specLists.add(
                StreamSpecList(
                    arrayOf(
                        StreamSpec.create(StreamType.PRIV, defaultSize),
                        StreamSpec.create(StreamType.JPEG, highQualityPreviewSize),
                    )
                )
            )

            specLists.add(
                StreamSpecList(
                    arrayOf(
                        StreamSpec.create(StreamType.PRIV, defaultSize),
                        StreamSpec.create(StreamType.JPEG_R, highQualityPreviewSize),
                    )
                )
            )

            return specLists
        }

        @JvmStatic
        @Throws(FileOperationException::class)
        fun createOutputFile(pathOptions: OutputFileOptions): File? {
            try {
                var userFile: File? = null
                if (pathOptions.file != null) {
                    userFile = pathOptions.file as File?
                }
                if (userFile != null) {
                    val filename = userFile.name
                    // lastIndexOf keeps only the final extension. photo.jpg gives CameraX plus a
                    // random UUID plus .jpg in the same directory, a.tar.gz keeps .gz, and a name
                    // without a dot gets no extension.
                    val extensionIndex = filename.lastIndexOf('.')
                    val prefix =
                        StringBuilder("CameraX").append(UUID.randomUUID().toString()).append(
                            if ((extensionIndex >= 0)) filename.substring(extensionIndex) else ""
                        ).toString()
                    // The random name keeps this working file apart from the target path, which
                    // commitTempFile later overwrites.
                    return File(userFile.getParent(), prefix)
                }
                // With no file in the options, the name gets the CameraX prefix and the .tmp
                // suffix and is placed in the default temporary directory.
                return File.createTempFile("CameraX", ".tmp")
            } catch (e: IOException) {
                // The IOException is kept as the cause, unlike in commitTempFile.
                throw FileOperationException("Failed to create temp file.", e)
            }
        }

        /** Escapes the given bytes in the protobuf text format. */
        @JvmStatic
        fun escapeBytes(input: ByteString): String {
            // Each byte yields at least one character, so the input size is a lower bound for the
            // capacity.
            val builder = StringBuilder(input.size())
            for (i in 0 until input.size()) {
                val b = input.a(i).toInt()
                when (b) {
                    // Bell, vertical tab and form feed are matched by number because Kotlin has no
                    // \a, \v or \f character literals.
                    0x07 -> builder.append("\\a")
                    '\b'.code -> builder.append("\\b")
                    '\t'.code -> builder.append("\\t")
                    '\n'.code -> builder.append("\\n")
                    0x0b -> builder.append("\\v")
                    0x0c -> builder.append("\\f")
                    '\r'.code -> builder.append("\\r")
                    '\"'.code -> builder.append("\\\"")
                    '\''.code -> builder.append("\\\'")
                    '\\'.code -> builder.append("\\\\")
                    else -> {
                        // Only ASCII characters between 0x20 (space) and 0x7e (tilde) are
                        // printable.  Other byte values must be escaped using the standard
                        // three-digit octal notation expected by the protobuf text format.
                        if (b in 0x20..0x7e) {
                            builder.append(b.toChar())
                        } else {
                            builder.append('\\')
                            // The three masked groups give the octal digits of the low eight bits.
                            // For b = 200 they are 3, 1, 0, giving \310. A value of -1 gives \377,
                            // because only the low bits survive the masks.
                            builder.append((('0'.code + ((b ushr 6) and 0x3)).toChar()))
                            builder.append((('0'.code + ((b ushr 3) and 0x7)).toChar()))
                            builder.append((('0'.code + (b and 0x7)).toChar()))
                        }
                    }
                }
            }
            return builder.toString()
        }

        /**
         * Fails the assertion by throwing an [AssertionError] with the formatted message.
         */
        @JvmStatic
        fun fail(template: String, vararg args: Any?) {
            // Declared to return Unit, but every call throws, so the callers below stop at this
            // point.
            throw AssertionError("INTERNAL ASSERTION FAILED: " + String.format(template, *args))
        }

        @JvmStatic
        fun checkArgument(template: String, condition: Boolean, vararg args: Any?) {
            // String.format runs only on failure, so callers pass raw values without building a
            // message when the check passes.
            if (!condition) {
                fail(template, *args)
            }
        }

        @JvmStatic
        fun checkNotNull(
            reference: Any?,
            template: String,
            vararg args: Any?,
        ) {
            // Unlike a Kotlin requireNotNull, this returns nothing, so callers still hold a
            // nullable reference after the check.
            if (reference == null) {
                fail(template, *args)
            }
        }

        /**
         * Moves the temp file to the file given in [OutputFileOptions], if there is one, and
         * deletes the temp file afterwards.
         *
         * @param tempFile Temporary save location for the captured image.
         * @param pathOptions to save contents to.
         * @throws FileOperationException if the temp file cannot be moved to the given file.
         */
        @JvmStatic
        @Throws(FileOperationException::class)
        fun commitTempFile(tempFile: File, pathOptions: OutputFileOptions) {
            try {
                // Commit the temp file.
                val file = pathOptions.file as File?
                if (file != null) {
                    // Without a file in the options nothing is moved, and the finally block just
                    // deletes the temporary file.
                    moveFileOverwriting(tempFile, file)
                }
            } catch (e: IOException) {
                throw FileOperationException("Failed to write to OutputStream.", null)
            } finally {
                // Runs on every path. After a successful rename the temporary path no longer
                // exists, so this delete finds nothing to remove.
                tempFile.delete()
            }
        }

        /**
         * Formats a duration given in microseconds as HH:MM:SS.mmm
         */
        @JvmStatic
        fun formatDuration(durationUs: Long): String {
            // Conversion truncates sub-millisecond parts. For example, 3,723,456,789 µs becomes
            // 3,723,456 ms, which splits into 1 h, 2 min, 3 s and 456 ms, giving 01:02:03.456.
            val durationMs = TimeUnit.MICROSECONDS.toMillis(durationUs)
            val hours = TimeUnit.MILLISECONDS.toHours(durationMs)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs - TimeUnit.HOURS.toMillis(hours))
            val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes))
            val millis = durationMs - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes) - TimeUnit.SECONDS.toMillis(seconds)

            // %02d is only a minimum width, so hours are not wrapped at 24: 100 hours prints as
            // 100. Locale.US keeps ASCII digits whatever the device locale is.
            return java.lang.String.format(Locale.US, "%02d:%02d:%02d.%03d", hours, minutes, seconds, millis)
        }

        @JvmStatic
        fun setUpFlutterAssetManager(
            binaryMessenger: BinaryMessenger2,
            api: PigeonApiHolder?,
        ) {
            val pigeonCodec: MessageCodec<Any?>
            val codecArg = if (api == null) null else api.pigeonRegistrar
            // With an api and a registrar the codec comes from the registrar; otherwise the
            // fallback VideoPlayerMessageCodec(2) is used. All three channels share this one
            // codec.
            pigeonCodec = if (api == null || codecArg == null) VideoPlayerMessageCodec(2) else codecArg.n()
            var channel = BasicMessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.instance",
                pigeonCodec,
                null
            )
            // The handler index follows the channel: 0 for instance, 1 for list, 2 for
            // getAssetFilePathByName. Keep these pairs in step when adding or reordering channels.
            // A null api installs a null handler on every name.
            if (api != null) {
                channel.setMessageHandler(
                    AssetHandler(api, 0)
                )
            } else {
                channel.setMessageHandler(null)
            }

            channel = BasicMessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.list",
                pigeonCodec,
                null
            )
            if (api != null) {
                channel.setMessageHandler(
                    AssetHandler(api, 1)
                )
            } else {
                channel.setMessageHandler(null)
            }

            channel = BasicMessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.getAssetFilePathByName",
                pigeonCodec,
                null
            )
            if (api != null) {
                channel.setMessageHandler(
                    AssetHandler(api, 2)
                )
            } else {
                channel.setMessageHandler(null)
            }
        }

        @JvmStatic
        fun setUpResolutionStrategy(binaryMessenger: BinaryMessenger2, api: ResolutionStrategy?) {
            val pigeonCodec: MessageCodec<Any?>
            // One codec serves all four channels. The fallback is VideoPlayerMessageCodec(3)
            // rather than the 2 used for the asset manager.
            pigeonCodec = if (api == null) VideoPlayerMessageCodec(3) else api.api.messageCodec()
            var channel: BasicMessageChannel<Any?>? = null
            // Both branches create a channel with the same name and codec, and only the handler
            // differs. The indices run 0 for pigeon_defaultConstructor, 1 for
            // highestAvailableStrategy, 2 for getBoundSize and 3 for getFallbackRule.
            if (api != null) {
                channel = BasicMessageChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax.ResolutionStrategy.pigeon_defaultConstructor",
                    pigeonCodec,
                    null
                )
                channel.setMessageHandler(
                    ResolutionStrategyHandler(api, 0)
                )
            } else {
                channel = BasicMessageChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax.ResolutionStrategy.pigeon_defaultConstructor",
                    pigeonCodec,
                    null
                )
                channel.setMessageHandler(null)
            }

            if (api != null) {
                channel = BasicMessageChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax.ResolutionStrategy.highestAvailableStrategy",
                    pigeonCodec,
                    null
                )
                channel.setMessageHandler(
                    ResolutionStrategyHandler(api, 1)
                )
            } else {
                channel = BasicMessageChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax.ResolutionStrategy.highestAvailableStrategy",
                    pigeonCodec,
                    null
                )
                channel.setMessageHandler(null)
            }

            if (api != null) {
                channel = BasicMessageChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax.ResolutionStrategy.getBoundSize",
                    pigeonCodec,
                    null
                )
                channel.setMessageHandler(
                    ResolutionStrategyHandler(api, 2)
                )
            } else {
                channel = BasicMessageChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax.ResolutionStrategy.getBoundSize",
                    pigeonCodec,
                    null
                )
                channel.setMessageHandler(null)
            }

            if (api != null) {
                channel = BasicMessageChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax.ResolutionStrategy.getFallbackRule",
                    pigeonCodec,
                    null
                )
                channel.setMessageHandler(
                    ResolutionStrategyHandler(api, 3)
                )
            } else {
                channel = BasicMessageChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.camera_android_camerax.ResolutionStrategy.getFallbackRule",
                    pigeonCodec,
                    null
                )
                channel.setMessageHandler(null)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(input: InputSource): ByteArray {
            val bufs = ArrayDeque<ByteArray>(20)
            // Integer.highestOneBit(0) is 0, so the first chunk is max(128, 0) = 128 bytes, well
            // under the 8192 cap.
            var bufSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            var totalLen = 0

            while (totalLen < MAX_ARRAY_LEN) {
                // The min trims the last chunk so totalLen can never pass MAX_ARRAY_LEN.
                val buf = ByteArray(Math.min(bufSize, MAX_ARRAY_LEN - totalLen))
                bufs.add(buf)
                var bufLen = 0
                while (bufLen < buf.size) {
                    val read = input.read(buf, bufLen, buf.size - bufLen)
                    if (read == -1) {
                        // The newest chunk may be partly filled or empty. concatChunks copies only
                        // totalLen bytes, so unused tails are dropped.
                        return concatChunks(bufs, totalLen)
                    }
                    bufLen += read
                    totalLen += read
                }
                // Grow the buffer size, saturating at the bounds of Int.
                val grown = bufSize.toLong() * (if (bufSize < 4096) 4 else 2)
                // Chunks grow fourfold while under 4096 bytes, then double: 128, 512, 2048, 8192,
                // 16384 and so on. The product is taken in Long so it cannot wrap before
                // saturation.
                bufSize = if (grown > Int.MAX_VALUE) {
                    Int.MAX_VALUE
                } else if (grown < Int.MIN_VALUE) {
                    Int.MIN_VALUE
                } else {
                    grown.toInt()
                }
            }

            // At exactly MAX_ARRAY_LEN bytes, one more read decides the outcome: end of input
            // means everything fit, and any further byte means it cannot fit in one array.
            if (input.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            return concatChunks(bufs, MAX_ARRAY_LEN)
        }

        @JvmStatic
        fun resolveStreamSpec(
            format: Int,
            size: Size,
            surfaceSizeDefinition: SurfaceSizeDefinition,
            cameraMode: Int,
            configSource: ConfigSource,
            streamUseCase: StreamUseCase,
        ): StreamSpec {
            val streamSizeMap = surfaceSizeDefinition.streamSizeMapBeforeAndroidS
            // A format missing from the map is treated as PRIV.
            val streamType = (StreamSpec.streamTypeMap.get(format) as StreamType?) ?: StreamType.PRIV

            var streamSize: StreamSize = StreamSize.NOT_SUPPORT

            // Most branches compare areas rather than exact dimensions. For example, 1280x720 has
            // an area of 921,600.
            val sizeArea = size.width * size.height

            // Camera mode 1 checks only the per-format 720p and 1440p limits. Anything above both
            // stays NOT_SUPPORT.
            if (cameraMode == 1) {
                if (sizeArea <= SizeUtil.area(surfaceSizeDefinition.s720pSizeLimit.get(format) as Size?)) {
                    streamSize = StreamSize.S720P_16_9
                } else if (sizeArea <= SizeUtil.area(surfaceSizeDefinition.s1440pSizeLimit.get(format) as Size?)) {
                    streamSize = StreamSize.S1440P_4_3
                }
            } else if (configSource == ConfigSource.FEATURE_COMBINATION_TABLE) {
                // Feature-combination sizes must match exactly. The first fixed size whose related
                // size equals this one wins, and only an unmatched size equal to the format's
                // maximum becomes MAXIMUM.
                val maxSize = streamSizeMap.get(format) as Size?
                for (candidate in StreamSpec.fixedStreamSizes) {
                    if (size == candidate.getRelatedFixedSize()) {
                        streamSize = candidate
                        break
                    }
                }
                if (streamSize == StreamSize.NOT_SUPPORT && size == maxSize) {
                    streamSize = StreamSize.MAXIMUM
                }
            } else if (sizeArea <= SizeUtil.area(surfaceSizeDefinition.vgaSizeLimit)) {
                streamSize = StreamSize.VGA
            } else if (sizeArea <= SizeUtil.area(surfaceSizeDefinition.previewSizeLimit)) {
                streamSize = StreamSize.PREVIEW
            } else if (sizeArea <= SizeUtil.area(surfaceSizeDefinition.recordSizeLimit)) {
                streamSize = StreamSize.RECORD
            } else {
                // A format with no maximum entry counts as MAXIMUM outside mode 2. In mode 2 the
                // size goes straight to the ultra check, and a missing or smaller ultra size
                // leaves NOT_SUPPORT.
                val maxSize = streamSizeMap.get(format) as Size?
                val ultraMaximumSize = surfaceSizeDefinition._4KVideoMaxSizes.get(format) as Size?
                // Sizes within the maximum size are MAXIMUM, except in camera mode 2, which
                // also checks the ultra maximum size.
                if ((maxSize == null || sizeArea <= maxSize.width * maxSize.height) && cameraMode != 2) {
                    streamSize = StreamSize.MAXIMUM
                } else if (ultraMaximumSize != null &&
                    sizeArea <= ultraMaximumSize.width * ultraMaximumSize.height
                ) {
                    streamSize = StreamSize.ULTRA_MAXIMUM
                }
            }

            return createStreamSpec(streamType, streamSize, streamUseCase)
        }

        /**
         * getDeclaredMethod looks only at methods declared on clazz itself, not inherited ones,
         * and matches the exact parameter types taken from each ReflectArg in order. invoke gets a
         * null receiver, so the target must be static. Exceptions thrown by the target arrive
         * wrapped in InvocationTargetException.
         */
        @JvmStatic
        @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
        fun invokeStaticMethod(
            clazz: Class<*>, methodName: String,
            vararg reflectArgs: ReflectArg,
        ): Any? {
            // Access to the method
            val method: Method = clazz.getDeclaredMethod(methodName,
                *reflectArgs.map { it.type as Class<*> }.toTypedArray()
            )
            // Execute the method
            return method.invoke(null, *reflectArgs.map { it.value }.toTypedArray())
        }
    }

    /**
     * The no-op default lets callers invoke this on any subclass. Subclasses that need cleanup
     * override it.
     */
    open fun release() {
    }

    /**
     * Also a no-op by default. Subclasses override it to use the given button.
     */
    open fun attachButton(extendedFab: FloatingActionButton) {
    }
}
