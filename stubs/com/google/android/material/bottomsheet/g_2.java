// Stand-in for com.google.android.material.bottomsheet.g_2, an obfuscated class of the app's build
// of the material library (its bottom sheet dialog's state, which no published jar exposes): the
// sheet's behavior (f), its frame (i) and the edge-to-edge callback registered on the behavior (m).
package com.google.android.material.bottomsheet;

import android.widget.FrameLayout;

public class g_2 {
    public BottomSheetBehavior<FrameLayout> f;
    public FrameLayout i;
    public f_2 m;

    public g_2(BottomSheetBehavior<FrameLayout> behavior, FrameLayout bottomSheet) {
        this.f = behavior;
        this.i = bottomSheet;
    }
}
