// Stand-in for androidx.core.widget.f_2, an obfuscated class of the app's build (core's list
// auto-scroll helper) that no published jar holds: the target view (c), its scroller (a), the list
// it scrolls (q), and the running (o), first-frame (m) and cancel-pending (n) flags.
package androidx.core.widget;

import android.widget.ListView;

import androidx.appcompat.widget.o1_2;

public class f_2 {
    public final a_2 a = new a_2();
    public final o1_2 c;
    public final ListView q;
    public boolean o;
    public boolean m;
    public boolean n;

    public f_2(o1_2 target) {
        this.c = target;
        this.q = target;
    }

    /** Whether the list can still scroll in the scroller's direction. */
    public boolean e() {
        return a.d > 0 ? q.canScrollList(1) : a.d < 0 && q.canScrollList(-1);
    }
}
