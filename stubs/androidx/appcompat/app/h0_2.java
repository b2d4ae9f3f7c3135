// Stand-in for androidx.appcompat.app.h0_2, an obfuscated class of the app's build (appcompat's
// delegate) that no published jar holds: the panel features to invalidate (i2), whether that is
// posted (h2), and S(feature), which rebuilds a panel's menu.
package androidx.appcompat.app;

import java.util.ArrayList;
import java.util.List;

public class h0_2 {
    public int i2;
    public boolean h2;
    public final List<Integer> invalidated = new ArrayList<>();

    /** Invalidates the panel of the feature. */
    public void S(int feature) {
        invalidated.add(feature);
    }
}
