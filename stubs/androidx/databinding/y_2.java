// Stand-in for androidx.databinding.y_2, an obfuscated class of the app's build (no served artifact
// holds it): data binding's property-change listener of one binding field; a is its weak listener.
package androidx.databinding;

import java.lang.ref.ReferenceQueue;

public final class y_2 {
    public final a0_2 a;

    public y_2(z_2 binder, int localFieldId, ReferenceQueue queue) {
        this.a = new a0_2(binder, localFieldId, this, queue);
    }
}
