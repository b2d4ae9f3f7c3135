/*
 * Stand-in for androidx.activity.r_2, an obfuscated class of the app's build (a view helper the
 * text input calls on API 33+) that no published jar holds: w(view) lets the view take focus in
 * touch mode, so the input method can attach to it.
 */
package androidx.activity;

import android.view.View;

public final class r_2 {
    private r_2() {
    }

    public static void w(View view) {
        view.setFocusableInTouchMode(true);
    }
}
