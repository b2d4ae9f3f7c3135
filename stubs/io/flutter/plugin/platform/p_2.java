/*
 * Stand-in for io.flutter.plugin.platform.p_2, an obfuscated class of the app's build (the engine's
 * second platform views controller, for views composited by the platform) that no published jar
 * holds. It keeps its own views, made and handled as q_2 does; p is its request handler.
 */
package io.flutter.plugin.platform;

import android.content.Context;
import android.view.View;

public class p_2 {
    private final q_2 own;
    public final k_2 p;
    public final q_2.AccessibilityDelegate h;

    public p_2(Context context, PlatformViewsController registry) {
        this.own = new q_2(context, registry);
        this.p = own.w;
        this.h = own.i;
    }

    public View l(int viewId) {
        return own.l(viewId);
    }

    /** Detaches the accessibility bridge. */
    public void H() {
        own.H();
    }
}
