// Stand-in for androidx.drawerlayout.widget.b_2, an obfuscated class of the app's build (the
// drawer's drag callback) that no published jar holds: its layout (d), drag helper (b) and
// gravity (a).
package androidx.drawerlayout.widget;

import androidx.customview.widget.ViewDragHelper;

public class b_2 {
    public final int a;
    public final ViewDragHelper b;
    public final DrawerLayout d;

    public b_2(int gravity, ViewDragHelper helper, DrawerLayout layout) {
        this.a = gravity;
        this.b = helper;
        this.d = layout;
    }
}
