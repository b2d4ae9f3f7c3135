package surfaceconfig

import android.util.Size

/**
 * The size class of a camera output stream. The classes with a fixed size match that size
 * exactly; the others are bounded by the device's size limits.
 */
enum class StreamSize(private val relatedFixedSize: Size?) {
    VGA(null),
    S720P_16_9(Size(1280, 720)),
    PREVIEW(null),
    S1440P_4_3(Size(1920, 1440)),
    RECORD(null),
    MAXIMUM(null),
    ULTRA_MAXIMUM(null),
    NOT_SUPPORT(null);

    fun getRelatedFixedSize(): Size? = relatedFixedSize
}
