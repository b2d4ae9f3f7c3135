package app.bridge

import android.view.View
import com.solretix.crypto.hx

/** The View proxy API: scrolling, scroll bars and over-scroll of a view Dart holds. */
open class ViewApi(@JvmField val pigeonRegistrar: hx) {

    fun scrollTo(view: View, x: Long, y: Long) {
        view.scrollTo(x.toInt(), y.toInt())
    }

    fun scrollBy(view: View, x: Long, y: Long) {
        view.scrollBy(x.toInt(), y.toInt())
    }

    fun getScrollPosition(view: View): WebViewPoint {
        return WebViewPoint(view.scrollX.toLong(), view.scrollY.toLong())
    }

    fun setVerticalScrollBarEnabled(view: View, enabled: Boolean) {
        view.isVerticalScrollBarEnabled = enabled
    }

    fun setHorizontalScrollBarEnabled(view: View, enabled: Boolean) {
        view.isHorizontalScrollBarEnabled = enabled
    }

    /** UNKNOWN stands for no native mode and is refused. */
    fun setOverScrollMode(view: View, mode: PlatformEnumB) {
        view.overScrollMode = when (mode) {
            PlatformEnumB.ALWAYS -> View.OVER_SCROLL_ALWAYS
            PlatformEnumB.IF_CONTENT_SCROLLS -> View.OVER_SCROLL_IF_CONTENT_SCROLLS
            PlatformEnumB.NEVER -> View.OVER_SCROLL_NEVER
            PlatformEnumB.UNKNOWN -> throw IllegalArgumentException("$mode doesn't represent a native value.")
        }
    }
}
