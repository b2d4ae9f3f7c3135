package sizes

import android.util.Size

/** Size helpers. */
object SizeUtil {
    /** Width times height; 0 for no size. */
    @JvmStatic
    fun area(size: Size?): Int = if (size == null) 0 else size.width * size.height
}
