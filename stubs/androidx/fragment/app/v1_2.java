// Stand-in for androidx.fragment.app.v1_2, an obfuscated class of the app's fragment build (no
// served artifact holds it): the fragment transition helpers.
package androidx.fragment.app;

import android.view.View;

import java.util.Map;

public final class v1_2 {

    private v1_2() {
    }

    /**
     * Tells the entering fragment's shared-element callback (the outgoing one's on a pop) that the
     * shared elements reached their end state. The stand-in's fragments carry no such callbacks,
     * so there is no one to tell.
     */
    public static void a(Object inFragment, Object outFragment, boolean isPop, Map<String, View> sharedElements) {
    }
}
