package surfaceconfig

import android.util.Size

/**
 * The size limits of a camera device: fixed limits for VGA, preview and record, and per image
 * format the maximum, 720p, 1440p and 4K video sizes.
 */
class SurfaceSizeDefinition(
    val vgaSizeLimit: Size,
    val previewSizeLimit: Size,
    val recordSizeLimit: Size,
    val streamSizeMapBeforeAndroidS: Map<Int, Size>,
    val s720pSizeLimit: Map<Int, Size>,
    val s1440pSizeLimit: Map<Int, Size>,
    val _4KVideoMaxSizes: Map<Int, Size>,
)
