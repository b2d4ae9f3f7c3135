package surfaceconfig

import android.graphics.ImageFormat

/** One camera output stream: its kind, its size class and its use. */
data class StreamSpec(
    val streamType: StreamType,
    val streamSize: StreamSize,
    val streamUseCase: StreamUseCase = StreamUseCase.DEFAULT,
) {
    companion object {
        /** The stream kind of each image format. */
        @JvmField
        val streamTypeMap: Map<Int, StreamType> = mapOf(
            ImageFormat.PRIVATE to StreamType.PRIV,
            ImageFormat.YUV_420_888 to StreamType.YUV,
            ImageFormat.JPEG to StreamType.JPEG,
            ImageFormat.JPEG_R to StreamType.JPEG_R,
            ImageFormat.RAW_SENSOR to StreamType.RAW,
        )

        /** The size classes that stand for one exact size. */
        @JvmField
        val fixedStreamSizes: List<StreamSize> = StreamSize.values().filter { it.getRelatedFixedSize() != null }

        @JvmStatic
        fun create(streamType: StreamType, streamSize: StreamSize): StreamSpec = StreamSpec(streamType, streamSize)
    }
}
