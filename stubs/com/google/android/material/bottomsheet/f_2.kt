// Stand-in for com.google.android.material.bottomsheet.f_2, an obfuscated class of the app's build
// of the material library (the bottom sheet dialog's edge-to-edge callback): while the sheet reaches
// under the status bar, it pads the sheet's top by the part of the bar it is under. (Kotlin: javac
// can't extend this callback against androidx.core 1.0.0, which lacks NestedScrollingParent3.)
package com.google.android.material.bottomsheet

import android.view.View
import androidx.core.view.WindowInsetsCompat

class f_2(private val bottomSheet: View, private val insets: WindowInsetsCompat) :
    BottomSheetBehavior.BottomSheetCallback() {
    private val initialPaddingTop = bottomSheet.paddingTop

    override fun onStateChanged(sheet: View, newState: Int) = setPaddingForPosition(sheet)

    override fun onSlide(sheet: View, slideOffset: Float) = setPaddingForPosition(sheet)

    private fun setPaddingForPosition(sheet: View) {
        val top = insets.systemWindowInsetTop
        val paddingTop = if (sheet.top < top) initialPaddingTop + top - sheet.top else initialPaddingTop
        bottomSheet.setPadding(bottomSheet.paddingLeft, paddingTop, bottomSheet.paddingRight, bottomSheet.paddingBottom)
    }
}
