package views

import android.view.View

/** Tells whether a view is of one of the wanted kinds. */
interface ViewMatcher {
    fun isInstanceOfAny(view: View?): Boolean
}
