/*
 * Encodes and decodes custom values for Flutter platform-channel messages on top of
 * StandardMessageCodec. It uses the tag bytes from 129 upward, which the standard codec leaves
 * free. The constructor's variant picks the tag table: the values 0 through 5 each have their own
 * table, and every other number shares a last one. writeValue emits a tag byte and then a payload
 * written by this same codec, so custom values nested inside lists are tagged too; readValueOfType
 * reverses this using the same table. Both ends must use the same variant, because each tag stands
 * for a different type in each table.
 */
package unnamed

import app.analytics.AnalyticsEvent
import app.bridge.PlatformEnumB
import app.bridge.PlatformEnumK
import app.bridge.PlatformEnumU
import app.bridge.PlatformEnumW
import app.bridge.PlatformEnumZ
import player.d_2
import player.i_2
import player.IsPlayingStateEvent as j
import player.StreamingProtocol as r_2
import player.PlatformVideoViewCreationParams as s_2
import player.t_2
import player.TexturePlayerIds as v_2
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugins.firebase.performance.HttpMethod
import player.PlaybackState as PlatformPlaybackState
import messages.PlatformLongPair
import platform.PlatformEnumE2
import platform.PlatformEnumF
import platform.PlatformEnumH
import platform.PlatformEnumM0
import platform.PlatformEnumO0
import platform.PlatformEnumR0
import platform.PlatformEnumS
import platform.PlatformEnumT0
import platform.PlatformEnumV
import platform.PlatformEnumY
import platform.PlatformEnumZ1
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

// The variant selects which set of message types this codec reads and writes.
class VideoPlayerMessageCodec(val variant: Int) : StandardMessageCodec() {
    /**
     * StandardMessageCodec.readValue calls this after consuming a type byte. The byte arrives
     * signed, so a tag written as 129 is seen here as -127, 130 as -126, and so on. Each custom
     * branch calls readValue again to decode the payload that followed the tag, then rebuilds the
     * typed value from it.
     */
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        // The table is chosen by variant alone, not by anything in the buffer. A message written
        // under one variant and read under another decodes to the wrong type or fails a cast.
        when (variant) {
            0 -> {
                // Variant 0 payloads are one-element lists holding a Boolean that may be null.
                return when (type.toInt()) {
                    -127.toByte() -> {
                        // A payload that is not a list yields null rather than an error. An empty
                        // list throws at it[0].
                        return (readValue(buffer) as? List<Any?>)?.let {
                            BooleanFlagB(
                                it[0] as Boolean?
                            )
                        }
                    }
                    -126.toByte() -> {
                        // This is the same layout as tag 129, written as 130; only the wrapper
                        // class differs.
                        return (readValue(buffer) as? List<Any?>)?.let {
                            BooleanFlagA(
                                it[0] as Boolean?
                            )
                        }
                    }
                    else -> {
                        // Every other tag is decoded by the base class, including the built-in
                        // ones such as strings, numbers, lists and maps.
                        super.readValueOfType(type, buffer)
                    }
                }
            }
            // Variant 1 sends enums under tags 129 and 130 as a bare Long, and sends list-shaped
            // records under tags 131 to 136.
            1 -> {
                return when (type.toInt()) {
                    -127.toByte() -> {
                        // The enum travels as its raw number. The lambda's return exits
                        // readValueOfType directly with the first constant whose raw equals that
                        // number, or null if none does. For example, a payload of 2 yields the r_2
                        // constant whose raw is 2. A null payload skips the lookup and also
                        // returns null.
                        return (readValue(buffer) as Long?)?.let { raw ->
                            return r_2.values().firstOrNull { it.raw == raw.toInt() }
                        }
                    }
                    -126.toByte() -> {
                        // PlatformPlaybackState uses the same raw-number lookup under tag 130.
                        return (readValue(buffer) as Long?)?.let { raw ->
                            return PlatformPlaybackState.values().firstOrNull { it.raw == raw.toInt() }
                        }
                    }
                    -125.toByte() -> {
                        // This needs at least four non-null Longs. A null or non-Long element
                        // throws instead of returning null.
                        return (readValue(buffer) as? List<Any?>)?.let {
                            i_2(
                                it[0] as Long,
                                it[1] as Long,
                                it[2] as Long,
                                it[3] as Long
                            )
                        }
                    }
                    -124.toByte() -> {
                        // The element must already be a PlatformPlaybackState. That holds because
                        // the writer nests it as a tag-130 value, which readValue decodes through
                        // this method before the cast.
                        return (readValue(buffer) as? List<Any?>)?.let {
                            t_2(
                                it[0] as PlatformPlaybackState
                            )
                        }
                    }
                    -123.toByte() -> {
                        // This takes one non-null Boolean.
                        return (readValue(buffer) as? List<Any?>)?.let {
                            j(
                                it[0] as Boolean
                            )
                        }
                    }
                    -122.toByte() -> {
                        // This takes one non-null Long.
                        return (readValue(buffer) as? List<Any?>)?.let {
                            s_2(
                                it[0] as Long
                            )
                        }
                    }
                    -121.toByte() -> {
                        // The four fields are a required String, an r_2 that may be null (decoded
                        // through tag 129 when present), a required map and an optional String.
                        // The map cast is unchecked, so wrong key or value types show up only when
                        // entries are used.
                        return (readValue(buffer) as? List<Any?>)?.let {
                            d_2(
                                it[0] as String,
                                it[1] as r_2?,
                                it[2] as Map<String, String>,
                                it[3] as String?
                            )
                        }
                    }
                    -120.toByte() -> {
                        // This takes two required Longs, the same shape as variant 5's tag 129.
                        return (readValue(buffer) as? List<Any?>)?.let {
                            v_2(
                                it[0] as Long,
                                it[1] as Long
                            )
                        }
                    }
                    else -> {
                        super.readValueOfType(type, buffer)
                    }
                }
            }
            // Variant 2 carries only enums. Tags 129 to 133 map to PlatformEnumU, K, B, W and Z in
            // that order, each sent as a raw Long.
            2 -> {
                return when (type.toInt()) {
                    -127.toByte() -> {
                        // A raw number that matches no constant decodes to null, not to an error.
                        // Code receiving these values must allow for a missing enum.
                        return (readValue(buffer) as Long?)?.let { raw ->
                            return PlatformEnumU.values().firstOrNull { it.raw == raw.toInt() }
                        }
                    }
                    -126.toByte() -> {
                        return (readValue(buffer) as Long?)?.let { raw ->
                            return PlatformEnumK.values().firstOrNull { it.raw == raw.toInt() }
                        }
                    }
                    -125.toByte() -> {
                        return (readValue(buffer) as Long?)?.let { raw ->
                            return PlatformEnumB.values().firstOrNull { it.raw == raw.toInt() }
                        }
                    }
                    -124.toByte() -> {
                        return (readValue(buffer) as Long?)?.let { raw ->
                            return PlatformEnumW.values().firstOrNull { it.raw == raw.toInt() }
                        }
                    }
                    -123.toByte() -> {
                        return (readValue(buffer) as Long?)?.let { raw ->
                            return PlatformEnumZ.values().firstOrNull { it.raw == raw.toInt() }
                        }
                    }
                    else -> {
                        super.readValueOfType(type, buffer)
                    }
                }
            }
            // Variant 3 is the largest table: eleven enums on tags 129 to 139, decoded from raw
            // Longs with the same null-on-miss lookup.
            3 -> {
                return when (type.toInt()) {
                    -127.toByte() -> {
                        return (readValue(buffer) as Long?)?.let { raw ->
                            return PlatformEnumM0.values().firstOrNull { it.raw == raw.toInt() }
                        }
                    }
                    -126.toByte() -> {
                        return (readValue(buffer) as Long?)?.let { raw ->
                            return PlatformEnumF.values().firstOrNull { it.raw == raw.toInt() }
                        }
                    }
                    -125.toByte() -> {
                        return (readValue(buffer) as Long?)?.let { raw ->
                            return PlatformEnumV.values().firstOrNull { it.raw == raw.toInt() }
                        }
                    }
                    -124.toByte() -> {
                        return (readValue(buffer) as Long?)?.let { raw ->
                            return PlatformEnumR0.values().firstOrNull { it.raw == raw.toInt() }
                        }
                    }
                    -123.toByte() -> {
                        return (readValue(buffer) as Long?)?.let { raw ->
                            return PlatformEnumE2.values().firstOrNull { it.raw == raw.toInt() }
                        }
                    }
                    -122.toByte() -> {
                        return (readValue(buffer) as Long?)?.let { raw ->
                            return PlatformEnumT0.values().firstOrNull { it.raw == raw.toInt() }
                        }
                    }
                    -121.toByte() -> {
                        return (readValue(buffer) as Long?)?.let { raw ->
                            return PlatformEnumO0.values().firstOrNull { it.raw == raw.toInt() }
                        }
                    }
                    -120.toByte() -> {
                        return (readValue(buffer) as Long?)?.let { raw ->
                            return PlatformEnumY.values().firstOrNull { it.raw == raw.toInt() }
                        }
                    }
                    -119.toByte() -> {
                        return (readValue(buffer) as Long?)?.let { raw ->
                            return PlatformEnumZ1.values().firstOrNull { it.raw == raw.toInt() }
                        }
                    }
                    -118.toByte() -> {
                        return (readValue(buffer) as Long?)?.let { raw ->
                            return PlatformEnumH.values().firstOrNull { it.raw == raw.toInt() }
                        }
                    }
                    -117.toByte() -> {
                        // Tag 139, the last in this table, arrives as -117. Any tag past it goes
                        // to the base class.
                        return (readValue(buffer) as Long?)?.let { raw ->
                            return PlatformEnumS.values().firstOrNull { it.raw == raw.toInt() }
                        }
                    }
                    else -> {
                        super.readValueOfType(type, buffer)
                    }
                }
            }
            // Variant 4 carries one type, a two-element list of a name and a parameter map.
            4 -> {
                return when (type.toInt()) {
                    -127.toByte() -> {
                        // The name must be a non-null String. The map may be null, and its entries
                        // are not type-checked.
                        return (readValue(buffer) as? List<Any?>)?.let {
                            AnalyticsEvent(
                                it[0] as String,
                                it[1] as Map<Any?, Any?>?
                            )
                        }
                    }
                    else -> {
                        super.readValueOfType(type, buffer)
                    }
                }
            }
            // Variant 5 carries a pair of required Longs under tag 129.
            5 -> {
                return when (type.toInt()) {
                    -127.toByte() -> {
                        return (readValue(buffer) as? List<Any?>)?.let {
                            PlatformLongPair(
                                it[0] as Long,
                                it[1] as Long
                            )
                        }
                    }
                    else -> {
                        super.readValueOfType(type, buffer)
                    }
                }
            }
            else -> {
                // This table is used for every variant other than 0 to 5, including negative
                // numbers and numbers above 5.
                return when (type.toInt()) {
                    -127.toByte() -> {
                        // HttpMethod is decoded from its raw number like the enums above, and is
                        // null when no constant matches.
                        return (readValue(buffer) as Long?)?.let { raw ->
                            return HttpMethod.values().firstOrNull { it.raw == raw.toInt() }
                        }
                    }
                    -126.toByte() -> {
                        // The second element must be an HttpMethod already decoded through tag
                        // 129; a null there throws.
                        return (readValue(buffer) as? List<Any?>)?.let {
                            wm.j(
                                it[0] as String,
                                it[1] as HttpMethod
                            )
                        }
                    }
                    -125.toByte() -> {
                        // All five fields accept null, so a list of five nulls decodes. A list
                        // with fewer than five elements throws.
                        return (readValue(buffer) as? List<Any?>)?.let {
                            wm.i_2(
                                it[0] as Long?,
                                it[1] as Long?,
                                it[2] as Long?,
                                it[3] as String?,
                                it[4] as Map<Any?, Any?>?
                            )
                        }
                    }
                    -124.toByte() -> {
                        // Both maps may be null.
                        return (readValue(buffer) as? List<Any?>)?.let {
                            wm.k_2(
                                it[0] as Map<Any?, Any?>?,
                                it[1] as Map<Any?, Any?>?
                            )
                        }
                    }
                    else -> {
                        super.readValueOfType(type, buffer)
                    }
                }
            }
        }
    }
    /**
     * This overrides all value writing, so every value passes through here, nested ones included.
     * Each custom type writes its tag as one byte, then recurses into writeValue for the payload.
     * That recursion lets StandardMessageCodec frame the lists and numbers, while any custom value
     * inside a list comes back here to be tagged. Unmatched values go to the base class, which
     * handles standard types and throws for anything else.
     */
    override fun writeValue(stream: ByteArrayOutputStream, value: Any?)   {
        // The tags written here must match readValueOfType's table for the same variant. Adding a
        // type means adding it in both places under the same number.
        when (variant) {
            0 -> {
                when (value) {
                    is BooleanFlagB -> {
                        // The byte 129 is read back as -127.
                        stream.write(129)
                        // The value is wrapped in a one-element list so the reader can take it[0].
                        // A null flag becomes a null element.
                        writeValue(stream, listOf(value.value))
                    }
                    is BooleanFlagA -> {
                        stream.write(130)
                        writeValue(stream, listOf(value.value))
                    }
                    else -> super.writeValue(stream, value)
                }
            }
            1 -> {
                when (value) {
                    is r_2 -> {
                        // Only the raw number is sent, widened to Long so the standard codec
                        // writes a 64-bit integer that the reader casts back to Long.
                        stream.write(129)
                        writeValue(stream, value.raw.toLong())
                    }
                    is PlatformPlaybackState -> {
                        stream.write(130)
                        writeValue(stream, value.raw.toLong())
                    }
                    is i_2 -> {
                        stream.write(131)
                        // Whatever a() returns is encoded recursively. The reader for tag 131
                        // requires it to be a list of at least four Longs.
                        writeValue(stream, value.a())
                    }
                    is t_2 -> {
                        stream.write(132)
                        // The reader casts this single element to PlatformPlaybackState.
                        writeValue(stream, listOf(value.a))
                    }
                    is j -> {
                        stream.write(133)
                        writeValue(stream, listOf(value.isPlaying))
                    }
                    is s_2 -> {
                        stream.write(134)
                        writeValue(stream, listOf(value.playerId))
                    }
                    is d_2 -> {
                        stream.write(135)
                        // The reader requires a list of a String, an optional r_2, a map and an
                        // optional String. Any r_2 inside is tagged 129 by the nested call.
                        writeValue(stream, value.a())
                    }
                    is v_2 -> {
                        stream.write(136)
                        // The reader for tag 136 expects this list to start with two Longs.
                        writeValue(stream, value.toList())
                    }
                    else -> super.writeValue(stream, value)
                }
            }
            // Variant 2 writes tags 129 to 133 in the same enum order that the reader maps them.
            2 -> {
                when (value) {
                    is PlatformEnumU -> {
                        stream.write(129)
                        writeValue(stream, value.raw.toLong())
                    }
                    is PlatformEnumK -> {
                        stream.write(130)
                        writeValue(stream, value.raw.toLong())
                    }
                    is PlatformEnumB -> {
                        stream.write(131)
                        writeValue(stream, value.raw.toLong())
                    }
                    is PlatformEnumW -> {
                        stream.write(132)
                        writeValue(stream, value.raw.toLong())
                    }
                    is PlatformEnumZ -> {
                        stream.write(133)
                        writeValue(stream, value.raw.toLong())
                    }
                    else -> super.writeValue(stream, value)
                }
            }
            // The eleven tags 129 to 139 here must stay aligned one-to-one with the -127 to -117
            // branches on the read side.
            3 -> {
                when (value) {
                    is PlatformEnumM0 -> {
                        stream.write(129)
                        writeValue(stream, value.raw.toLong())
                    }
                    is PlatformEnumF -> {
                        stream.write(130)
                        writeValue(stream, value.raw.toLong())
                    }
                    is PlatformEnumV -> {
                        stream.write(131)
                        writeValue(stream, value.raw.toLong())
                    }
                    is PlatformEnumR0 -> {
                        stream.write(132)
                        writeValue(stream, value.raw.toLong())
                    }
                    is PlatformEnumE2 -> {
                        stream.write(133)
                        writeValue(stream, value.raw.toLong())
                    }
                    is PlatformEnumT0 -> {
                        stream.write(134)
                        writeValue(stream, value.raw.toLong())
                    }
                    is PlatformEnumO0 -> {
                        stream.write(135)
                        writeValue(stream, value.raw.toLong())
                    }
                    is PlatformEnumY -> {
                        stream.write(136)
                        writeValue(stream, value.raw.toLong())
                    }
                    is PlatformEnumZ1 -> {
                        stream.write(137)
                        writeValue(stream, value.raw.toLong())
                    }
                    is PlatformEnumH -> {
                        stream.write(138)
                        writeValue(stream, value.raw.toLong())
                    }
                    is PlatformEnumS -> {
                        stream.write(139)
                        writeValue(stream, value.raw.toLong())
                    }
                    else -> super.writeValue(stream, value)
                }
            }
            4 -> {
                when (value) {
                    is AnalyticsEvent -> {
                        stream.write(129)
                        // The order is fixed as name then parameters, matching it[0] and it[1] on
                        // read.
                        writeValue(stream, listOf(value.name, value.parameters))
                    }
                    else -> super.writeValue(stream, value)
                }
            }
            5 -> {
                when (value) {
                    is PlatformLongPair -> {
                        stream.write(129)
                        // The reader expects the list to start with two Longs.
                        writeValue(stream, value.toList())
                    }
                    else -> super.writeValue(stream, value)
                }
            }
            else -> {
                // The fallback writer mirrors the fallback read table, so its tags are only
                // understood by a reader built with a variant outside 0 to 5.
                when (value) {
                    is HttpMethod -> {
                        stream.write(129)
                        // The raw number is sent as a Long, as with every enum in this codec.
                        writeValue(stream, value.raw.toLong())
                    }
                    is wm.j -> {
                        stream.write(130)
                        // The reader expects a String and then an HttpMethod. The nested call
                        // writes that HttpMethod under tag 129.
                        writeValue(stream, listOf(value.a, value.b))
                    }
                    is wm.i_2 -> {
                        stream.write(131)
                        // The reader expects a list of at least five elements: three nullable
                        // Longs, a nullable String and a nullable map.
                        writeValue(stream, value.a())
                    }
                    is wm.k_2 -> {
                        stream.write(132)
                        // Both elements are read back as maps that may be null.
                        writeValue(stream, listOf(value.a, value.b))
                    }
                    else -> super.writeValue(stream, value)
                }
            }
        }
    }
}
