// Stand-in for androidx.fragment.app.m_2, an obfuscated class of the app's fragment build (no
// served artifact holds it): a transition effect; o says whether it runs for a pop, n holds the
// shared element views by name.
package androidx.fragment.app;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class m_2 {
    public boolean o;
    public final Map<String, View> n = new HashMap<>();
}
