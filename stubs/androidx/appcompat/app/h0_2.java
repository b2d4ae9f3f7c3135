// Stand-in for androidx.appcompat.app.h0_2, an obfuscated class of the app's build (appcompat's
// delegate) that no published jar holds: the panel features to invalidate (i2), whether that is
// posted (h2), and S(feature), which rebuilds a panel's menu; its window (l) and O(menu), which
// tells the window's callback that the action bar's menu closed.
package androidx.appcompat.app;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

import java.util.ArrayList;
import java.util.List;

public class h0_2 {
    public int i2;
    public boolean h2;
    public final List<Integer> invalidated = new ArrayList<>();
    public Window l;
    private boolean closingActionMenu;

    /** Invalidates the panel of the feature. */
    public void S(int feature) {
        invalidated.add(feature);
    }

    /** Tells the window's callback, once per close, that the action bar's menu closed. */
    public void O(MenuBuilder menu) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        Window.Callback callback = l.getCallback();
        if (callback != null) {
            // 108: feature id of the support action bar
            callback.onPanelClosed(108, menu);
        }
        closingActionMenu = false;
    }
}
