package mediacodec

import android.media.MediaCodecInfo

/** A decoder of the device for one MIME type, with its capabilities when known. */
class DecoderInfo(
    val name: String,
    val mimeType: String,
    val capabilities: MediaCodecInfo.CodecCapabilities?,
)
