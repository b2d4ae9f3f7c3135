package callbacks

import android.view.View

/** Tells whether a view has the focus. */
interface FocusChecker {
    fun isFocused(view: View): Boolean
}
