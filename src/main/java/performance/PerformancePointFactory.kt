package performance

import android.media.MediaCodecInfo

/** The performance point a decoder must cover to count as capable: 1280x720 at 60 frames per second. */
object PerformancePointFactory {
    private var point: MediaCodecInfo.VideoCapabilities.PerformancePoint? = null

    /** Makes the point once; it needs API 29. */
    @JvmStatic
    fun prepare() {
        if (point == null) {
            point = MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60)
        }
    }

    @JvmStatic
    fun create(): MediaCodecInfo.VideoCapabilities.PerformancePoint = point!!
}
