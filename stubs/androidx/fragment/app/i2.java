// Stand-in for androidx.fragment.app.i2, an obfuscated class of the app's fragment build (no
// served artifact holds it): one operation on a fragment (c) run by the special effects
// controller; it completes once each of its effects has.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class i2 {

    /** The fragment the operation works on. */
    public Object c;
    /** The effects not yet completed. */
    public final List<Object> effects = new ArrayList<>();
    public boolean completed;

    /** Completes one effect; the operation completes with its last. */
    public void c(Object effect) {
        if (effects.remove(effect) && effects.isEmpty()) {
            completed = true;
        }
    }
}
