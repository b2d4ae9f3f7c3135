// Stand-in for androidx.databinding.z_2, an obfuscated class of the app's build (data binding's
// ViewDataBinding) that no published jar holds: its root view, the pending-rebind flag, and the
// listener that rebinds once the root is attached again.
package androidx.databinding;

import android.view.View;

public class z_2 {
    public static final View.OnAttachStateChangeListener ROOT_REATTACHED_LISTENER = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            Object binding = view.getTag();
            if (binding instanceof z_2) {
                ((z_2) binding).executePendingBindings();
            }
            view.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    };

    public final View mRoot;
    public boolean mPendingRebind;
    public int executions;

    public z_2(View root) {
        this.mRoot = root;
        root.setTag(this);
    }

    /** Drains the references queued for the bindings (none are kept here). */
    public static void _access$300() {
    }

    public void executePendingBindings() {
        executions++;
    }
}
