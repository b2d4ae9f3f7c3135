// Stand-in for androidx.databinding.a0_2, an obfuscated class of the app's build (no served artifact
// holds it): data binding's weak listener, a weak reference to the binding that one of its fields
// (localFieldId) observes through listener.
package androidx.databinding;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class a0_2 extends WeakReference<z_2> {
    public final int localFieldId;
    public final Object listener;

    public a0_2(z_2 binder, int localFieldId, Object listener, ReferenceQueue<? super z_2> queue) {
        super(binder, queue);
        this.localFieldId = localFieldId;
        this.listener = listener;
    }
}
