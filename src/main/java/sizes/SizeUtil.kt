package sizes

import android.util.Size

/** Size helpers. */
object SizeUtil {
    /** The size a substitute recording profile is resized to. */
    @JvmField
    val TARGET_SIZE = Size(1280, 720)

    /** Width times height; 0 for no size. */
    @JvmStatic
    fun area(size: Size?): Int = if (size == null) 0 else size.width * size.height
}
