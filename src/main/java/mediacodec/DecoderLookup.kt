package mediacodec

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import androidx.media3.common.b_2

/** Finds the device's decoders for a MIME type. */
object DecoderLookup {
    /**
     * The decoders of [mimeType], in the order the device lists them. A secure or tunneling
     * request keeps only decoders that support that feature.
     */
    @JvmStatic
    @Throws(DecoderQueryException::class)
    fun getDecoderInfos(mimeType: String, secure: Boolean, tunneling: Boolean): List<DecoderInfo> {
        val infos: Array<MediaCodecInfo> = try {
            MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
        } catch (e: RuntimeException) {
            throw DecoderQueryException(e)
        }
        val result = ArrayList<DecoderInfo>()
        for (info in infos) {
            if (info.isEncoder) continue
            for (type in info.supportedTypes) {
                if (!type.equals(mimeType, ignoreCase = true)) continue
                val capabilities = try {
                    info.getCapabilitiesForType(type)
                } catch (e: IllegalArgumentException) {
                    null
                }
                if (secure && capabilities?.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback) != true) continue
                if (tunneling && capabilities?.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback) != true) continue
                result.add(DecoderInfo(info.name, type, capabilities))
            }
        }
        return result
    }

    /** The MIME type whose decoders can also play the format (E-AC3 JOC on E-AC3), or null. */
    @JvmStatic
    fun getAlternativeMimeType(format: b_2): String? {
        return if (format.n == "audio/eac3-joc") "audio/eac3" else null
    }
}
